package unnamed;

import com.teltelin.modules.shared.PreferencesStore;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger's factory for EntryViewModel: builds it from its constructor's providers, asked once per get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EntryViewModel_Factory implements Factory<EntryViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;
  private final Provider<PreferencesStore> preferencesStoreProvider;
  private final Provider<AnalyticsService> analyticsServiceProvider;
  private final Provider<PreRegIntroVariantStore> preRegIntroVariantStoreProvider;
  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;
  private final Provider<SiteStatsRepository> siteStatsRepositoryProvider;
  private final Provider<AppPreferenceManager> appPreferenceManagerProvider;
  private final Provider<EmailRegistrationUseCase> registerUseCaseProvider;

  private EntryViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<PreferencesStore> preferencesStoreProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PreRegIntroVariantStore> preRegIntroVariantStoreProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<SiteStatsRepository> siteStatsRepositoryProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider,
      Provider<EmailRegistrationUseCase> registerUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.preRegIntroVariantStoreProvider = preRegIntroVariantStoreProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.siteStatsRepositoryProvider = siteStatsRepositoryProvider;
    this.appPreferenceManagerProvider = appPreferenceManagerProvider;
    this.registerUseCaseProvider = registerUseCaseProvider;
  }

  @Override
  public EntryViewModel get() {
    return newInstance(loginUseCaseProvider.get(), preferencesStoreProvider.get(), analyticsServiceProvider.get(), preRegIntroVariantStoreProvider.get(), remoteConfigManagerProvider.get(), siteStatsRepositoryProvider.get(), appPreferenceManagerProvider.get(), registerUseCaseProvider.get());
  }

  public static EntryViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<PreferencesStore> preferencesStoreProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PreRegIntroVariantStore> preRegIntroVariantStoreProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<SiteStatsRepository> siteStatsRepositoryProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider,
      Provider<EmailRegistrationUseCase> registerUseCaseProvider) {
    return new EntryViewModel_Factory(loginUseCaseProvider, preferencesStoreProvider, analyticsServiceProvider, preRegIntroVariantStoreProvider, remoteConfigManagerProvider, siteStatsRepositoryProvider, appPreferenceManagerProvider, registerUseCaseProvider);
  }

  public static EntryViewModel newInstance(LoginUseCase loginUseCase,
      PreferencesStore preferencesStore, AnalyticsService analyticsService,
      PreRegIntroVariantStore preRegIntroVariantStore, RemoteConfigManager remoteConfigManager,
      SiteStatsRepository siteStatsRepository, AppPreferenceManager appPreferenceManager,
      EmailRegistrationUseCase registerUseCase) {
    return new EntryViewModel(loginUseCase, preferencesStore, analyticsService, preRegIntroVariantStore, remoteConfigManager, siteStatsRepository, appPreferenceManager, registerUseCase);
  }
}
