/*
 * Builds GameCategoriesViewModel for the dependency graph. create() stores a SavedStateHandle
 * provider and a repository provider; each get() resolves both, in constructor order, and passes
 * them to newInstance, which calls the constructor. Nothing is cached, so sharing depends on each
 * provider's scope.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import unnamed.GameCategoryRepository;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GameCategoriesViewModel_Factory implements Factory<GameCategoriesViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GameCategoryRepository> gameCategoryRepositoryProvider;

  /**
   * Private so instances are made only through create().
   */
  private GameCategoriesViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GameCategoryRepository> gameCategoryRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.gameCategoryRepositoryProvider = gameCategoryRepositoryProvider;
  }

  @Override
  public GameCategoriesViewModel get() {
    // Both providers are resolved again on every call, so each new view model receives whatever
    // handle and repository the providers yield at that moment.
    return newInstance(savedStateHandleProvider.get(), gameCategoryRepositoryProvider.get());
  }

  public static GameCategoriesViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GameCategoryRepository> gameCategoryRepositoryProvider) {
    return new GameCategoriesViewModel_Factory(savedStateHandleProvider, gameCategoryRepositoryProvider);
  }

  public static GameCategoriesViewModel newInstance(SavedStateHandle savedStateHandle,
      GameCategoryRepository gameCategoryRepository) {
    return new GameCategoriesViewModel(savedStateHandle, gameCategoryRepository);
  }
}
