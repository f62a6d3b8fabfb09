/*
 * Fills the viewModelFactory and eventLogger fields of a BuyerVerificationActivity that already
 * exists. injectMembers pulls one value from each provider and hands it to the matching static
 * setter. Each setter writes its field directly, so those fields must stay reachable from this
 * package.
 */
package sqip.internal.verification;

import dagger.MembersInjector;
import dagger.internal.Provider;

import sqip.internal.event.EventLogger;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuyerVerificationActivity_MembersInjector implements MembersInjector<BuyerVerificationActivity> {
  private final Provider<BuyerVerificationControllerFactory> viewModelFactoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private BuyerVerificationActivity_MembersInjector(
      Provider<BuyerVerificationControllerFactory> viewModelFactoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<BuyerVerificationActivity> create(
      Provider<BuyerVerificationControllerFactory> viewModelFactoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new BuyerVerificationActivity_MembersInjector(viewModelFactoryProvider, eventLoggerProvider);
  }

  @Override
  public void injectMembers(BuyerVerificationActivity instance) {
    // The view-model factory is injected before the event logger, and each provider is asked once
    // per injectMembers call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  public static void injectViewModelFactory(BuyerVerificationActivity instance,
      BuyerVerificationControllerFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEventLogger(BuyerVerificationActivity instance,
      EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
