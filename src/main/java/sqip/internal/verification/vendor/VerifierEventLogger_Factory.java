/*
 * Builds VerifierEventLogger objects from an EventLogger and Android Resources, each pulled from
 * its own provider when get runs. create wraps the two providers into a factory, and newInstance
 * builds a logger directly from values already resolved.
 */
package sqip.internal.verification.vendor;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

import sqip.internal.event.EventLogger;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifierEventLogger_Factory implements Factory<VerifierEventLogger> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<Resources> resourcesProvider;

  private VerifierEventLogger_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<Resources> resourcesProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public VerifierEventLogger get() {
    // The EventLogger is requested before Resources to match the constructor's parameter order,
    // and a new VerifierEventLogger is made on each call.
    return newInstance(eventLoggerProvider.get(), resourcesProvider.get());
  }

  public static VerifierEventLogger_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<Resources> resourcesProvider) {
    return new VerifierEventLogger_Factory(eventLoggerProvider, resourcesProvider);
  }

  public static VerifierEventLogger newInstance(EventLogger eventLogger, Resources resources) {
    return new VerifierEventLogger(eventLogger, resources);
  }
}
