/*
 * Dagger factory for SquareThreeDsService. get() takes a Retrofit from its provider and has
 * BuyerVerificationModule.INSTANCE.squareThreeDsService build the service from it.
 */
package sqip.internal.verification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import sqip.internal.verification.server.SquareThreeDsService;

public final class BuyerVerificationModule_SquareThreeDsServiceFactory implements Factory<SquareThreeDsService> {
  private final Provider<Retrofit> retrofitProvider;

  private BuyerVerificationModule_SquareThreeDsServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SquareThreeDsService get() {
    // A Retrofit is requested and the module method runs on each get(); any reuse of objects is up
    // to the provider or the module.
    return squareThreeDsService(retrofitProvider.get());
  }

  public static BuyerVerificationModule_SquareThreeDsServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new BuyerVerificationModule_SquareThreeDsServiceFactory(retrofitProvider);
  }

  public static SquareThreeDsService squareThreeDsService(Retrofit retrofit) {
    // Throws through checkNotNullFromProvides if the module returns null.
    return Preconditions.checkNotNullFromProvides(BuyerVerificationModule.INSTANCE.squareThreeDsService(retrofit));
  }
}
