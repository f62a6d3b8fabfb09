/*
 * Builds MainThreadDelayedExecutor instances for Dagger. Each time get is called, it takes a
 * Handler and a Function0<Long> clock from two providers. The static newInstance lets a caller
 * construct one directly from values it already holds.
 */
package sqip.internal;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function0;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainThreadDelayedExecutor_Factory implements Factory<MainThreadDelayedExecutor> {
  private final Provider<Handler> handlerProvider;

  private final Provider<Function0<Long>> nowProvider;

  private MainThreadDelayedExecutor_Factory(Provider<Handler> handlerProvider,
      Provider<Function0<Long>> nowProvider) {
    this.handlerProvider = handlerProvider;
    this.nowProvider = nowProvider;
  }

  @Override
  public MainThreadDelayedExecutor get() {
    // Each call constructs a new executor, but whether the Handler and clock are shared between
    // executors depends on what the providers return.
    return newInstance(handlerProvider.get(), nowProvider.get());
  }

  public static MainThreadDelayedExecutor_Factory create(Provider<Handler> handlerProvider,
      Provider<Function0<Long>> nowProvider) {
    return new MainThreadDelayedExecutor_Factory(handlerProvider, nowProvider);
  }

  public static MainThreadDelayedExecutor newInstance(Handler handler, Function0<Long> now) {
    return new MainThreadDelayedExecutor(handler, now);
  }
}
