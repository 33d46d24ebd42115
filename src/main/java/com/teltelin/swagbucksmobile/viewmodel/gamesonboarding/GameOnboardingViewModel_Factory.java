/*
 * Builds a GameOnboardingViewModel only through constructor injection, using a game repository,
 * the app preference manager, an impression-logging use case and an offer repository. create
 * stores the four providers, and each get call reads every provider once and forwards the values
 * to newInstance. Because nothing is set after construction, newInstance alone does everything get
 * does except resolve the providers.
 */
package com.teltelin.swagbucksmobile.viewmodel.gamesonboarding;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import unnamed.GameRepository;
import unnamed.LogImpressionUseCase;
import unnamed.OfferRepository;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GameOnboardingViewModel_Factory implements Factory<GameOnboardingViewModel> {
  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<AppPreferenceManager> prefManagerProvider;

  private final Provider<LogImpressionUseCase> logImpressionUseCaseProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  /**
   * The providers are stored as given and are not read until get is called, so resolving the
   * dependencies waits until a view model is actually requested.
   */
  private GameOnboardingViewModel_Factory(Provider<GameRepository> gameRepositoryProvider,
      Provider<AppPreferenceManager> prefManagerProvider,
      Provider<LogImpressionUseCase> logImpressionUseCaseProvider,
      Provider<OfferRepository> offerRepositoryProvider) {
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.logImpressionUseCaseProvider = logImpressionUseCaseProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
  }

  @Override
  public GameOnboardingViewModel get() {
    // The providers are read in constructor order: game repository, preference manager, impression
    // use case, then offer repository.
    return newInstance(gameRepositoryProvider.get(), prefManagerProvider.get(), logImpressionUseCaseProvider.get(), offerRepositoryProvider.get());
  }

  public static GameOnboardingViewModel_Factory create(
      Provider<GameRepository> gameRepositoryProvider,
      Provider<AppPreferenceManager> prefManagerProvider,
      Provider<LogImpressionUseCase> logImpressionUseCaseProvider,
      Provider<OfferRepository> offerRepositoryProvider) {
    return new GameOnboardingViewModel_Factory(gameRepositoryProvider, prefManagerProvider, logImpressionUseCaseProvider, offerRepositoryProvider);
  }

  public static GameOnboardingViewModel newInstance(GameRepository gameRepository,
      AppPreferenceManager prefManager, LogImpressionUseCase logImpressionUseCase,
      OfferRepository offerRepository) {
    return new GameOnboardingViewModel(gameRepository, prefManager, logImpressionUseCase, offerRepository);
  }
}
