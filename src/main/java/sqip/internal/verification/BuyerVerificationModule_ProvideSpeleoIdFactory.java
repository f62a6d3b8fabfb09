/*
 * Dagger factory for a String id. get() resolves a SpeleoIdGenerator from its provider and passes
 * it to BuyerVerificationModule.INSTANCE.provideSpeleoId.
 */
package sqip.internal.verification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import sqip.internal.SpeleoIdGenerator;

public final class BuyerVerificationModule_ProvideSpeleoIdFactory implements Factory<String> {
  private final Provider<SpeleoIdGenerator> generatorProvider;

  private BuyerVerificationModule_ProvideSpeleoIdFactory(
      Provider<SpeleoIdGenerator> generatorProvider) {
    this.generatorProvider = generatorProvider;
  }

  @Override
  public String get() {
    // Both the generator lookup and the module call run on every get(), and this factory caches
    // neither; whether ids repeat depends on them.
    return provideSpeleoId(generatorProvider.get());
  }

  public static BuyerVerificationModule_ProvideSpeleoIdFactory create(
      Provider<SpeleoIdGenerator> generatorProvider) {
    return new BuyerVerificationModule_ProvideSpeleoIdFactory(generatorProvider);
  }

  public static String provideSpeleoId(SpeleoIdGenerator generator) {
    // A null id from the module makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(BuyerVerificationModule.INSTANCE.provideSpeleoId(generator));
  }
}
