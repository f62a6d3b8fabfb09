/*
 * Assembles a RealSquareThreeDsClient from six dependencies: an error-response JSON adapter, the
 * SquareThreeDsService, a NetworkMonitor, Android Resources, DeviceInfo and a String id. The
 * factory holds one provider per dependency. get resolves all six and passes them to newInstance
 * in a fixed order, and newInstance calls the client's constructor. create and newInstance take
 * their arguments in that same order, so adding or reordering a dependency means changing the
 * fields, constructor, get, create and newInstance together.
 */
package sqip.internal.verification.server;

import android.content.res.Resources;

import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import sqip.internal.DeviceInfo;
import sqip.internal.NetworkMonitor;
import sqip.internal.verification.models.ConnectErrorResponse;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealSquareThreeDsClient_Factory implements Factory<RealSquareThreeDsClient> {
  private final Provider<JsonAdapter<ConnectErrorResponse>> verificationErrorConverterProvider;

  private final Provider<SquareThreeDsService> squareThreeDsServiceProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  // The id arrives as a plain String and is read afresh from this provider on every get.
  private final Provider<String> speleoIdProvider;

  private RealSquareThreeDsClient_Factory(
      Provider<JsonAdapter<ConnectErrorResponse>> verificationErrorConverterProvider,
      Provider<SquareThreeDsService> squareThreeDsServiceProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<Resources> resourcesProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<String> speleoIdProvider) {
    this.verificationErrorConverterProvider = verificationErrorConverterProvider;
    this.squareThreeDsServiceProvider = squareThreeDsServiceProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.resourcesProvider = resourcesProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.speleoIdProvider = speleoIdProvider;
  }

  @Override
  public RealSquareThreeDsClient get() {
    // Providers are read in constructor order, and a new client is constructed on every call.
    return newInstance(verificationErrorConverterProvider.get(), squareThreeDsServiceProvider.get(), networkMonitorProvider.get(), resourcesProvider.get(), deviceInfoProvider.get(), speleoIdProvider.get());
  }

  public static RealSquareThreeDsClient_Factory create(
      Provider<JsonAdapter<ConnectErrorResponse>> verificationErrorConverterProvider,
      Provider<SquareThreeDsService> squareThreeDsServiceProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<Resources> resourcesProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<String> speleoIdProvider) {
    return new RealSquareThreeDsClient_Factory(verificationErrorConverterProvider, squareThreeDsServiceProvider, networkMonitorProvider, resourcesProvider, deviceInfoProvider, speleoIdProvider);
  }

  public static RealSquareThreeDsClient newInstance(
      JsonAdapter<ConnectErrorResponse> verificationErrorConverter,
      SquareThreeDsService squareThreeDsService, NetworkMonitor networkMonitor,
      Resources resources, DeviceInfo deviceInfo, String speleoId) {
    // newInstance bypasses the providers entirely, for callers that already hold all six values.
    return new RealSquareThreeDsClient(verificationErrorConverter, squareThreeDsService, networkMonitor, resources, deviceInfo, speleoId);
  }
}
