/*
 * Builds DailyPollViewModel instances for the dependency graph. create() captures six providers;
 * each get() asks every provider for a value in constructor order and hands the results to
 * newInstance, which calls the constructor directly. The factory keeps no cache of its own, so
 * whether two view models share a dependency is decided by each provider's scope, not here.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.AnalyticsService;
import unnamed.ClaimDailyBonusUseCase;
import dagger.internal.DaggerGenerated;
import unnamed.DailyPollRepository;
import dagger.internal.Factory;
import unnamed.GetDailyGoalBonusUseCase;
import unnamed.GetDailyGoalMeterUseCase;
import com.teltelin.modules.shared.PreferencesStore;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DailyPollViewModel_Factory implements Factory<DailyPollViewModel> {
  /**
   * Providers stay unresolved until get(), so building the factory builds none of the
   * dependencies.
   */
  private final Provider<DailyPollRepository> repositoryProvider;

  private final Provider<GetDailyGoalBonusUseCase> getDailyGoalBonusUseCaseProvider;

  private final Provider<GetDailyGoalMeterUseCase> getDailyGoalMeterUseCaseProvider;

  private final Provider<ClaimDailyBonusUseCase> claimDailyBonusUseCaseProvider;

  private final Provider<PreferencesStore> preferencesStoreProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Private so every instance comes through create().
   */
  private DailyPollViewModel_Factory(Provider<DailyPollRepository> repositoryProvider,
      Provider<GetDailyGoalBonusUseCase> getDailyGoalBonusUseCaseProvider,
      Provider<GetDailyGoalMeterUseCase> getDailyGoalMeterUseCaseProvider,
      Provider<ClaimDailyBonusUseCase> claimDailyBonusUseCaseProvider,
      Provider<PreferencesStore> preferencesStoreProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getDailyGoalBonusUseCaseProvider = getDailyGoalBonusUseCaseProvider;
    this.getDailyGoalMeterUseCaseProvider = getDailyGoalMeterUseCaseProvider;
    this.claimDailyBonusUseCaseProvider = claimDailyBonusUseCaseProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public DailyPollViewModel get() {
    // Resolves all six providers on every call; if one throws, construction stops before the view
    // model exists.
    return newInstance(repositoryProvider.get(), getDailyGoalBonusUseCaseProvider.get(), getDailyGoalMeterUseCaseProvider.get(), claimDailyBonusUseCaseProvider.get(), preferencesStoreProvider.get(), analyticsServiceProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the parameterless key factories that hand out one
   * shared instance.
   */
  public static DailyPollViewModel_Factory create(Provider<DailyPollRepository> repositoryProvider,
      Provider<GetDailyGoalBonusUseCase> getDailyGoalBonusUseCaseProvider,
      Provider<GetDailyGoalMeterUseCase> getDailyGoalMeterUseCaseProvider,
      Provider<ClaimDailyBonusUseCase> claimDailyBonusUseCaseProvider,
      Provider<PreferencesStore> preferencesStoreProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new DailyPollViewModel_Factory(repositoryProvider, getDailyGoalBonusUseCaseProvider, getDailyGoalMeterUseCaseProvider, claimDailyBonusUseCaseProvider, preferencesStoreProvider, analyticsServiceProvider);
  }

  /**
   * Static so the graph can build the view model from values it has already resolved, without any
   * factory instance.
   */
  public static DailyPollViewModel newInstance(DailyPollRepository repository,
      GetDailyGoalBonusUseCase getDailyGoalBonusUseCase, GetDailyGoalMeterUseCase getDailyGoalMeterUseCase,
      ClaimDailyBonusUseCase claimDailyBonusUseCase, PreferencesStore preferencesStore,
      AnalyticsService analyticsService) {
    return new DailyPollViewModel(repository, getDailyGoalBonusUseCase, getDailyGoalMeterUseCase, claimDailyBonusUseCase, preferencesStore, analyticsService);
  }
}
