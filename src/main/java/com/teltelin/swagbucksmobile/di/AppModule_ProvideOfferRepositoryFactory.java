/*
 * Binds OfferRepository to its implementation. get pulls an OfferRepositoryImpl from its provider,
 * AppModule.provideOfferRepository returns it as the interface, and a null result is rejected. The
 * module reference and the provider are set once in create and never change.
 */
package com.teltelin.swagbucksmobile.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import unnamed.OfferRepository;
import unnamed.OfferRepositoryImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideOfferRepositoryFactory implements Factory<OfferRepository> {
  private final AppModule module;

  private final Provider<OfferRepositoryImpl> offerRepositoryImplProvider;

  private AppModule_ProvideOfferRepositoryFactory(AppModule module,
      Provider<OfferRepositoryImpl> offerRepositoryImplProvider) {
    this.module = module;
    this.offerRepositoryImplProvider = offerRepositoryImplProvider;
  }

  @Override
  public OfferRepository get() {
    // The implementation is fully resolved before the module method is entered, so a failure in
    // its provider means the module is never called.
    return provideOfferRepository(module, offerRepositoryImplProvider.get());
  }

  public static AppModule_ProvideOfferRepositoryFactory create(AppModule module,
      Provider<OfferRepositoryImpl> offerRepositoryImplProvider) {
    return new AppModule_ProvideOfferRepositoryFactory(module, offerRepositoryImplProvider);
  }

  public static OfferRepository provideOfferRepository(AppModule instance,
      OfferRepositoryImpl offerRepositoryImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideOfferRepository(offerRepositoryImpl));
  }
}
