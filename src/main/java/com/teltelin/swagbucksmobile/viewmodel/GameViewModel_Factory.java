/*
 * Builds GameViewModel for the dependency graph. create() keeps a repository provider and a
 * preference-manager provider; get() resolves both in constructor order and passes them to
 * newInstance, which calls the constructor. No instance is cached here, so sharing follows the
 * providers' scopes.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import unnamed.GameRepository;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GameViewModel_Factory implements Factory<GameViewModel> {
  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  /**
   * Private so callers go through create().
   */
  private GameViewModel_Factory(Provider<GameRepository> gameRepositoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public GameViewModel get() {
    // A provider that throws stops construction before any view model is built.
    return newInstance(gameRepositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static GameViewModel_Factory create(Provider<GameRepository> gameRepositoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new GameViewModel_Factory(gameRepositoryProvider, preferenceManagerProvider);
  }

  public static GameViewModel newInstance(GameRepository gameRepository,
      AppPreferenceManager preferenceManager) {
    return new GameViewModel(gameRepository, preferenceManager);
  }
}
