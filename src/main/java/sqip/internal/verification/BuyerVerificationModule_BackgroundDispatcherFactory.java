/*
 * Exposes the CoroutineDispatcher returned by BuyerVerificationModule's backgroundDispatcher as a
 * Dagger factory with no inputs. It is reached through a single holder instance created lazily.
 */
package sqip.internal.verification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuyerVerificationModule_BackgroundDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return backgroundDispatcher();
  }

  public static BuyerVerificationModule_BackgroundDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher backgroundDispatcher() {
    // checkNotNullFromProvides throws if the module returns null, so consumers never receive a
    // null dispatcher.
    return Preconditions.checkNotNullFromProvides(BuyerVerificationModule.INSTANCE.backgroundDispatcher());
  }

  private static final class InstanceHolder {
    static final BuyerVerificationModule_BackgroundDispatcherFactory INSTANCE = new BuyerVerificationModule_BackgroundDispatcherFactory();
  }
}
