package com.teltelin.swagbucksmobile.viewmodel;

import com.teltelin.swagbucksmobile.model.apiServices.AppService;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import unnamed.LogImpressionUseCase;
import unnamed.LogoutUseCase;
import unnamed.NetworkDataSource;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Written in the shape of its generated siblings: the constructor takes the data source and the
 * two use cases, then the preference manager is set through DiscoverViewModel_MembersInjector.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiscoverViewModel_Factory implements Factory<DiscoverViewModel> {
  private final Provider<NetworkDataSource> networkDataSourceProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<LogImpressionUseCase> logImpressionUseCaseProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<AppService> appServiceProvider;

  private DiscoverViewModel_Factory(Provider<NetworkDataSource> networkDataSourceProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<LogImpressionUseCase> logImpressionUseCaseProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<AppService> appServiceProvider) {
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.logImpressionUseCaseProvider = logImpressionUseCaseProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.appServiceProvider = appServiceProvider;
  }

  @Override
  public DiscoverViewModel get() {
    DiscoverViewModel instance = newInstance(networkDataSourceProvider.get(), logoutUseCaseProvider.get(), logImpressionUseCaseProvider.get());
    DiscoverViewModel_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    DiscoverViewModel_MembersInjector.injectAppService(instance, appServiceProvider.get());
    return instance;
  }

  public static DiscoverViewModel_Factory create(
      Provider<NetworkDataSource> networkDataSourceProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<LogImpressionUseCase> logImpressionUseCaseProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<AppService> appServiceProvider) {
    return new DiscoverViewModel_Factory(networkDataSourceProvider, logoutUseCaseProvider, logImpressionUseCaseProvider, preferenceManagerProvider, appServiceProvider);
  }

  public static DiscoverViewModel newInstance(NetworkDataSource networkDataSource,
      LogoutUseCase logoutUseCase, LogImpressionUseCase logImpressionUseCase) {
    return new DiscoverViewModel(networkDataSource, logoutUseCase, logImpressionUseCase);
  }
}
