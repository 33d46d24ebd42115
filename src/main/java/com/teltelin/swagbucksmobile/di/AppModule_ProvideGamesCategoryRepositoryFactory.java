/*
 * Exposes GameCategoryRepositoryImpl as the GameCategoryRepository interface. get resolves the
 * implementation, AppModule.provideGamesCategoryRepository returns it as the interface, and
 * Preconditions rejects a null result. The factory holds the module and one provider and keeps no
 * instance between calls.
 */
package com.teltelin.swagbucksmobile.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import unnamed.GameCategoryRepositoryImpl;
import unnamed.GameCategoryRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideGamesCategoryRepositoryFactory implements Factory<GameCategoryRepository> {
  private final AppModule module;

  /**
   * Not called at construction, so building this factory does not build the repository
   * implementation; that happens on the first get.
   */
  private final Provider<GameCategoryRepositoryImpl> gameCategoryRepositoryImplProvider;

  private AppModule_ProvideGamesCategoryRepositoryFactory(AppModule module,
      Provider<GameCategoryRepositoryImpl> gameCategoryRepositoryImplProvider) {
    this.module = module;
    this.gameCategoryRepositoryImplProvider = gameCategoryRepositoryImplProvider;
  }

  @Override
  public GameCategoryRepository get() {
    // The implementation is resolved through its own provider first and then handed to the module,
    // which exposes it as the GameCategoryRepository interface.
    return provideGamesCategoryRepository(module, gameCategoryRepositoryImplProvider.get());
  }

  public static AppModule_ProvideGamesCategoryRepositoryFactory create(AppModule module,
      Provider<GameCategoryRepositoryImpl> gameCategoryRepositoryImplProvider) {
    return new AppModule_ProvideGamesCategoryRepositoryFactory(module, gameCategoryRepositoryImplProvider);
  }

  public static GameCategoryRepository provideGamesCategoryRepository(AppModule instance,
      GameCategoryRepositoryImpl gameCategoryRepositoryImpl) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so users
    // of the interface never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideGamesCategoryRepository(gameCategoryRepositoryImpl));
  }
}
