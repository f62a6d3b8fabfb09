/*
 * Dagger factory that builds a BuyerVerificationControllerFactory from a provider of
 * BuyerVerificationController. create() wraps the provider, and get() hands it to newInstance.
 */
package sqip.internal.verification;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BuyerVerificationControllerFactory_Factory implements Factory<BuyerVerificationControllerFactory> {
  private final Provider<BuyerVerificationController> myViewModelProvider;

  private BuyerVerificationControllerFactory_Factory(
      Provider<BuyerVerificationController> myViewModelProvider) {
    this.myViewModelProvider = myViewModelProvider;
  }

  @Override
  public BuyerVerificationControllerFactory get() {
    return newInstance(myViewModelProvider);
  }

  public static BuyerVerificationControllerFactory_Factory create(
      Provider<BuyerVerificationController> myViewModelProvider) {
    return new BuyerVerificationControllerFactory_Factory(myViewModelProvider);
  }

  public static BuyerVerificationControllerFactory newInstance(
      javax.inject.Provider<BuyerVerificationController> myViewModelProvider) {
    // The provider itself is passed on, not a controller taken from it, so no
    // BuyerVerificationController is built here; one exists only once something calls get() on
    // that provider.
    return new BuyerVerificationControllerFactory(myViewModelProvider);
  }
}
