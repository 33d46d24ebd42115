package unnamed;

import com.teltelin.modules.shared.PreferencesStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetDailyGoalMeterUseCase> getDailyGoalMeterUseCaseProvider;

  private final Provider<GetSwagUpDataUseCase> getSwagUpDataUseCaseProvider;

  private final Provider<PreferencesStore> preferencesStoreProvider;

  public AccountViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<GetDailyGoalMeterUseCase> getDailyGoalMeterUseCaseProvider,
      Provider<GetSwagUpDataUseCase> getSwagUpDataUseCaseProvider,
      Provider<PreferencesStore> preferencesStoreProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getDailyGoalMeterUseCaseProvider = getDailyGoalMeterUseCaseProvider;
    this.getSwagUpDataUseCaseProvider = getSwagUpDataUseCaseProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  @Override
  public AccountViewModel get() {
    return newInstance(userRepositoryProvider.get(), getDailyGoalMeterUseCaseProvider.get(), getSwagUpDataUseCaseProvider.get(), preferencesStoreProvider.get());
  }

  public static AccountViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<GetDailyGoalMeterUseCase> getDailyGoalMeterUseCaseProvider,
      Provider<GetSwagUpDataUseCase> getSwagUpDataUseCaseProvider,
      Provider<PreferencesStore> preferencesStoreProvider) {
    return new AccountViewModel_Factory(userRepositoryProvider, getDailyGoalMeterUseCaseProvider, getSwagUpDataUseCaseProvider, preferencesStoreProvider);
  }

  public static AccountViewModel newInstance(UserRepository userRepository,
      GetDailyGoalMeterUseCase getDailyGoalMeterUseCase, GetSwagUpDataUseCase getSwagUpDataUseCase,
      PreferencesStore preferencesStore) {
    return new AccountViewModel(userRepository, getDailyGoalMeterUseCase, getSwagUpDataUseCase, preferencesStore);
  }
}
