/*
 * Dagger factory for DelayedExecutor that delegates to
 * BuyerVerificationModule.INSTANCE.delayedExecutor(). It holds no state, so one lazily created
 * shared factory serves every create() call.
 */
package sqip.internal.verification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sqip.internal.DelayedExecutor;

public final class BuyerVerificationModule_DelayedExecutorFactory implements Factory<DelayedExecutor> {
  @Override
  public DelayedExecutor get() {
    return delayedExecutor();
  }

  public static BuyerVerificationModule_DelayedExecutorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DelayedExecutor delayedExecutor() {
    // checkNotNullFromProvides throws if the module method returns null, so null is never
    // injected.
    return Preconditions.checkNotNullFromProvides(BuyerVerificationModule.INSTANCE.delayedExecutor());
  }

  private static final class InstanceHolder {
    static final BuyerVerificationModule_DelayedExecutorFactory INSTANCE = new BuyerVerificationModule_DelayedExecutorFactory();
  }
}
