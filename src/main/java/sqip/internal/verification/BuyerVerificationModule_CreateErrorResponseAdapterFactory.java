/*
 * Supplies the Moshi JsonAdapter for ConnectErrorResponse. It passes a Moshi obtained from its
 * provider to BuyerVerificationModule.createErrorResponseAdapter.
 */
package sqip.internal.verification;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import sqip.internal.verification.models.ConnectErrorResponse;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuyerVerificationModule_CreateErrorResponseAdapterFactory implements Factory<JsonAdapter<ConnectErrorResponse>> {
  private final Provider<Moshi> moshiProvider;

  private BuyerVerificationModule_CreateErrorResponseAdapterFactory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public JsonAdapter<ConnectErrorResponse> get() {
    // A Moshi is fetched and the module is called on every get, because this factory keeps no
    // adapter of its own.
    return createErrorResponseAdapter(moshiProvider.get());
  }

  public static BuyerVerificationModule_CreateErrorResponseAdapterFactory create(
      Provider<Moshi> moshiProvider) {
    return new BuyerVerificationModule_CreateErrorResponseAdapterFactory(moshiProvider);
  }

  public static JsonAdapter<ConnectErrorResponse> createErrorResponseAdapter(Moshi moshi) {
    // If the module returns null, an exception is raised here, so the null never reaches the
    // adapter's users.
    return Preconditions.checkNotNullFromProvides(BuyerVerificationModule.INSTANCE.createErrorResponseAdapter(moshi));
  }
}
