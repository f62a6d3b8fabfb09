/*
 * Dagger factory for SquareThreeDsVerifier, which needs five collaborators: a ThreeDS2Service, an
 * event logger, a network client, a delayed executor and a background coroutine dispatcher.
 * create() stores one provider for each, and get() resolves all five and passes them to
 * newInstance, which calls the constructor. Because providers are kept rather than values, nothing
 * is resolved until get(), and each get() builds a fresh verifier.
 */
package sqip.internal.verification.vendor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import sqip.internal.DelayedExecutor;
import sqip.internal.verification.server.SquareThreeDsClient;
import sqip.internal.verification.threeds.ThreeDS2Service;

public final class SquareThreeDsVerifier_Factory implements Factory<SquareThreeDsVerifier> {
  private final Provider<ThreeDS2Service> threeDs2ServiceProvider;

  private final Provider<VerifierEventLogger> eventLoggerProvider;

  private final Provider<SquareThreeDsClient> networkClientProvider;

  private final Provider<DelayedExecutor> delayedExecutorProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private SquareThreeDsVerifier_Factory(
      Provider<ThreeDS2Service> threeDs2ServiceProvider,
      Provider<VerifierEventLogger> eventLoggerProvider,
      Provider<SquareThreeDsClient> networkClientProvider,
      Provider<DelayedExecutor> delayedExecutorProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.threeDs2ServiceProvider = threeDs2ServiceProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.networkClientProvider = networkClientProvider;
    this.delayedExecutorProvider = delayedExecutorProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public SquareThreeDsVerifier get() {
    // Java evaluates these arguments left to right, so the providers are resolved in field order;
    // if one throws, the providers after it are not asked.
    return newInstance(threeDs2ServiceProvider.get(), eventLoggerProvider.get(), networkClientProvider.get(), delayedExecutorProvider.get(), backgroundDispatcherProvider.get());
  }

  public static SquareThreeDsVerifier_Factory create(
      Provider<ThreeDS2Service> threeDs2ServiceProvider,
      Provider<VerifierEventLogger> eventLoggerProvider,
      Provider<SquareThreeDsClient> networkClientProvider,
      Provider<DelayedExecutor> delayedExecutorProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    // A new factory is returned on each call because each factory holds its own five providers.
    return new SquareThreeDsVerifier_Factory(threeDs2ServiceProvider, eventLoggerProvider, networkClientProvider, delayedExecutorProvider, backgroundDispatcherProvider);
  }

  /**
   * Takes already resolved values, so a verifier can be built without any providers.
   */
  public static SquareThreeDsVerifier newInstance(ThreeDS2Service threeDs2Service,
      VerifierEventLogger eventLogger, SquareThreeDsClient networkClient,
      DelayedExecutor delayedExecutor, CoroutineDispatcher backgroundDispatcher) {
    return new SquareThreeDsVerifier(threeDs2Service, eventLogger, networkClient, delayedExecutor, backgroundDispatcher);
  }
}
