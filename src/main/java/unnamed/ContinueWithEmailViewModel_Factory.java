package unnamed;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContinueWithEmailViewModel_Factory implements Factory<ContinueWithEmailViewModel> {
  private final Provider<CheckEmailExistUseCase> checkIfEmailExistUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<GetSettingsUseCase> getSettingsUseCaseProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<AdvertiserIdProvider> advertisersIdProvider;

  public ContinueWithEmailViewModel_Factory(
      Provider<CheckEmailExistUseCase> checkIfEmailExistUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<GetSettingsUseCase> getSettingsUseCaseProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AdvertiserIdProvider> advertisersIdProvider) {
    this.checkIfEmailExistUseCaseProvider = checkIfEmailExistUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.getSettingsUseCaseProvider = getSettingsUseCaseProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.advertisersIdProvider = advertisersIdProvider;
  }

  @Override
  public ContinueWithEmailViewModel get() {
    return newInstance(checkIfEmailExistUseCaseProvider.get(), loginUseCaseProvider.get(), settingsRepositoryProvider.get(), getSettingsUseCaseProvider.get(), preferenceManagerProvider.get(), analyticsServiceProvider.get(), advertisersIdProvider.get());
  }

  public static ContinueWithEmailViewModel_Factory create(
      Provider<CheckEmailExistUseCase> checkIfEmailExistUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<GetSettingsUseCase> getSettingsUseCaseProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AdvertiserIdProvider> advertisersIdProvider) {
    return new ContinueWithEmailViewModel_Factory(checkIfEmailExistUseCaseProvider, loginUseCaseProvider, settingsRepositoryProvider, getSettingsUseCaseProvider, preferenceManagerProvider, analyticsServiceProvider, advertisersIdProvider);
  }

  public static ContinueWithEmailViewModel newInstance(
      CheckEmailExistUseCase checkIfEmailExistUseCase, LoginUseCase loginUseCase,
      SettingsRepository settingsRepository, GetSettingsUseCase getSettingsUseCase,
      AppPreferenceManager preferenceManager, AnalyticsService analyticsService,
      AdvertiserIdProvider advertisersId) {
    return new ContinueWithEmailViewModel(checkIfEmailExistUseCase, loginUseCase, settingsRepository, getSettingsUseCase, preferenceManager, analyticsService, advertisersId);
  }
}
