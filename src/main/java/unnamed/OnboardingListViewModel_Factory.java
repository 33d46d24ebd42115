package unnamed;

import com.teltelin.modules.shared.PreferencesStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger's factory for OnboardingListViewModel: builds it from its constructor's providers, asked once per get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingListViewModel_Factory implements Factory<OnboardingListViewModel> {
  private final Provider<GetOnboardingListUseCase> getOnboardingListUseCaseProvider;
  private final Provider<GetDailyGoalMeterUseCase> getDailyGoalMeterUseCaseProvider;
  private final Provider<ActivateSwagUpUseCase> activateSwagUpUseCaseProvider;
  private final Provider<PreferencesStore> preferencesStoreProvider;

  private OnboardingListViewModel_Factory(Provider<GetOnboardingListUseCase> getOnboardingListUseCaseProvider,
      Provider<GetDailyGoalMeterUseCase> getDailyGoalMeterUseCaseProvider,
      Provider<ActivateSwagUpUseCase> activateSwagUpUseCaseProvider,
      Provider<PreferencesStore> preferencesStoreProvider) {
    this.getOnboardingListUseCaseProvider = getOnboardingListUseCaseProvider;
    this.getDailyGoalMeterUseCaseProvider = getDailyGoalMeterUseCaseProvider;
    this.activateSwagUpUseCaseProvider = activateSwagUpUseCaseProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  @Override
  public OnboardingListViewModel get() {
    return newInstance(getOnboardingListUseCaseProvider.get(), getDailyGoalMeterUseCaseProvider.get(), activateSwagUpUseCaseProvider.get(), preferencesStoreProvider.get());
  }

  public static OnboardingListViewModel_Factory create(Provider<GetOnboardingListUseCase> getOnboardingListUseCaseProvider,
      Provider<GetDailyGoalMeterUseCase> getDailyGoalMeterUseCaseProvider,
      Provider<ActivateSwagUpUseCase> activateSwagUpUseCaseProvider,
      Provider<PreferencesStore> preferencesStoreProvider) {
    return new OnboardingListViewModel_Factory(getOnboardingListUseCaseProvider, getDailyGoalMeterUseCaseProvider, activateSwagUpUseCaseProvider, preferencesStoreProvider);
  }

  public static OnboardingListViewModel newInstance(GetOnboardingListUseCase getOnboardingListUseCase, GetDailyGoalMeterUseCase getDailyGoalMeterUseCase, ActivateSwagUpUseCase activateSwagUpUseCase, PreferencesStore preferencesStore) {
    return new OnboardingListViewModel(getOnboardingListUseCase, getDailyGoalMeterUseCase, activateSwagUpUseCase, preferencesStore);
  }
}
