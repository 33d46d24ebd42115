/*
 * Hands out a NewShopRepositoryImpl as the NewShopRepository interface. get first resolves the
 * implementation through its provider, then passes it to AppModule.provideNewShopRepository and
 * null-checks the result. The factory keeps only the module and the provider and builds nothing
 * itself.
 */
package com.teltelin.swagbucksmobile.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import unnamed.NewShopRepository;
import unnamed.NewShopRepositoryImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideNewShopRepositoryFactory implements Factory<NewShopRepository> {
  private final AppModule module;

  /**
   * Resolved again on every get call; whether that gives a fresh or a shared implementation
   * depends on the provider passed to create.
   */
  private final Provider<NewShopRepositoryImpl> newShopRepositoryImplProvider;

  private AppModule_ProvideNewShopRepositoryFactory(AppModule module,
      Provider<NewShopRepositoryImpl> newShopRepositoryImplProvider) {
    this.module = module;
    this.newShopRepositoryImplProvider = newShopRepositoryImplProvider;
  }

  @Override
  public NewShopRepository get() {
    // Java evaluates arguments left to right, so the implementation is fully obtained before the
    // module method runs.
    return provideNewShopRepository(module, newShopRepositoryImplProvider.get());
  }

  public static AppModule_ProvideNewShopRepositoryFactory create(AppModule module,
      Provider<NewShopRepositoryImpl> newShopRepositoryImplProvider) {
    return new AppModule_ProvideNewShopRepositoryFactory(module, newShopRepositoryImplProvider);
  }

  public static NewShopRepository provideNewShopRepository(AppModule instance,
      NewShopRepositoryImpl newShopRepositoryImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewShopRepository(newShopRepositoryImpl));
  }
}
