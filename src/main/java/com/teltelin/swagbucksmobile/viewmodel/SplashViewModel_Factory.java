/*
 * Builds SplashViewModel for Dagger from eleven dependencies: settings, app preferences, two
 * session-migration use cases, an advertiser-id helper, an app-update check, a network monitor,
 * manual domains, analytics, a database upgrade and user status. create() captures one provider
 * for each dependency, get() draws one value from every provider and passes them to newInstance,
 * and newInstance calls the constructor with them. All three methods list the dependencies in the
 * same order, and that order is what matches each value to its constructor parameter.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.GoogleAdvertisersId;
import com.teltelin.swagbucksmobile.utils.connectivity.NetworkMonitor;

import unnamed.AnalyticsService;
import unnamed.CheckAppUpdateUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import unnamed.GetManualDomainsUseCase;
import unnamed.GetUserStatusUseCase;
import unnamed.MigrateCompanionAppSessionUseCase;
import unnamed.MigrateSiblingAppSessionUseCase;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import unnamed.SettingsRepository;
import unnamed.UpgradeDatabaseUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * One final provider per constructor parameter; providers are only held here, so no dependency
   * is built until get() runs.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<MigrateSiblingAppSessionUseCase> migrateUpromiseUserSessionUseCaseProvider;

  /**
   * The two migration use cases have distinct types, so passing them in the wrong order to
   * newInstance or to the constructor fails to compile instead of silently swapping them.
   */
  private final Provider<MigrateCompanionAppSessionUseCase> migrateInboxDollarsUserSessionUseCaseProvider;

  private final Provider<GoogleAdvertisersId> googleAdvertisersIdProvider;

  private final Provider<CheckAppUpdateUseCase> checkAppUpdateUseCaseProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<GetManualDomainsUseCase> getManualDomainsUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<UpgradeDatabaseUseCase> upgradeDatabaseUseCaseProvider;

  private final Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider;

  /**
   * Private; instances come only from create(), which passes the providers straight through.
   */
  private SplashViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<MigrateSiblingAppSessionUseCase> migrateUpromiseUserSessionUseCaseProvider,
      Provider<MigrateCompanionAppSessionUseCase> migrateInboxDollarsUserSessionUseCaseProvider,
      Provider<GoogleAdvertisersId> googleAdvertisersIdProvider,
      Provider<CheckAppUpdateUseCase> checkAppUpdateUseCaseProvider, Provider<NetworkMonitor> networkMonitorProvider,
      Provider<GetManualDomainsUseCase> getManualDomainsUseCaseProvider, Provider<AnalyticsService> analyticsServiceProvider,
      Provider<UpgradeDatabaseUseCase> upgradeDatabaseUseCaseProvider, Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider) {
    // Assignments follow the parameter order; each field is read only in get().
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.migrateUpromiseUserSessionUseCaseProvider = migrateUpromiseUserSessionUseCaseProvider;
    this.migrateInboxDollarsUserSessionUseCaseProvider = migrateInboxDollarsUserSessionUseCaseProvider;
    this.googleAdvertisersIdProvider = googleAdvertisersIdProvider;
    this.checkAppUpdateUseCaseProvider = checkAppUpdateUseCaseProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.getManualDomainsUseCaseProvider = getManualDomainsUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.upgradeDatabaseUseCaseProvider = upgradeDatabaseUseCaseProvider;
    this.getUserStatusUseCaseProvider = getUserStatusUseCaseProvider;
  }

  @Override
  public SplashViewModel get() {
    // Resolves all eleven providers on every call, in parameter order, so each get() yields a new
    // SplashViewModel; a dependency is reused only where its provider returns the same object each
    // time.
    return newInstance(settingsRepositoryProvider.get(), preferenceManagerProvider.get(), migrateUpromiseUserSessionUseCaseProvider.get(), migrateInboxDollarsUserSessionUseCaseProvider.get(), googleAdvertisersIdProvider.get(), checkAppUpdateUseCaseProvider.get(), networkMonitorProvider.get(), getManualDomainsUseCaseProvider.get(), analyticsServiceProvider.get(), upgradeDatabaseUseCaseProvider.get(), getUserStatusUseCaseProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<MigrateSiblingAppSessionUseCase> migrateUpromiseUserSessionUseCaseProvider,
      Provider<MigrateCompanionAppSessionUseCase> migrateInboxDollarsUserSessionUseCaseProvider,
      Provider<GoogleAdvertisersId> googleAdvertisersIdProvider,
      Provider<CheckAppUpdateUseCase> checkAppUpdateUseCaseProvider, Provider<NetworkMonitor> networkMonitorProvider,
      Provider<GetManualDomainsUseCase> getManualDomainsUseCaseProvider, Provider<AnalyticsService> analyticsServiceProvider,
      Provider<UpgradeDatabaseUseCase> upgradeDatabaseUseCaseProvider, Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider) {
    // Stores the providers without asking any of them for a value.
    return new SplashViewModel_Factory(settingsRepositoryProvider, preferenceManagerProvider, migrateUpromiseUserSessionUseCaseProvider, migrateInboxDollarsUserSessionUseCaseProvider, googleAdvertisersIdProvider, checkAppUpdateUseCaseProvider, networkMonitorProvider, getManualDomainsUseCaseProvider, analyticsServiceProvider, upgradeDatabaseUseCaseProvider, getUserStatusUseCaseProvider);
  }

  public static SplashViewModel newInstance(SettingsRepository settingsRepository,
      AppPreferenceManager preferenceManager, MigrateSiblingAppSessionUseCase migrateUpromiseUserSessionUseCase,
      MigrateCompanionAppSessionUseCase migrateInboxDollarsUserSessionUseCase, GoogleAdvertisersId googleAdvertisersId,
      CheckAppUpdateUseCase checkAppUpdateUseCase, NetworkMonitor networkMonitor,
      GetManualDomainsUseCase getManualDomainsUseCase, AnalyticsService analyticsService,
      UpgradeDatabaseUseCase upgradeDatabaseUseCase, GetUserStatusUseCase getUserStatusUseCase) {
    // Direct constructor call with values that are already resolved, usable when the caller holds
    // each dependency instead of its provider.
    return new SplashViewModel(settingsRepository, preferenceManager, migrateUpromiseUserSessionUseCase, migrateInboxDollarsUserSessionUseCase, googleAdvertisersId, checkAppUpdateUseCase, networkMonitor, getManualDomainsUseCase, analyticsService, upgradeDatabaseUseCase, getUserStatusUseCase);
  }
}
