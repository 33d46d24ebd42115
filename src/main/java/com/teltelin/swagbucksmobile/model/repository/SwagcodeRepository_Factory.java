package com.teltelin.swagbucksmobile.model.repository;

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;
import com.teltelin.swagbucksmobile.model.apiServices.AppService;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.PushAlertDao;

import dagger.internal.Factory;
import unnamed.Generated;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@Generated
public final class SwagcodeRepository_Factory implements Factory<SwagcodeRepository> {
  private final Provider<AppService> appServiceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<PushAlertDao> pushAlertDaoProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private SwagcodeRepository_Factory(Provider<AppService> appServiceProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<PushAlertDao> pushAlertDaoProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.appServiceProvider = appServiceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.pushAlertDaoProvider = pushAlertDaoProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public SwagcodeRepository get() {
    SwagcodeRepository instance = newInstance(appServiceProvider.get(), appExecutorsProvider.get(), pushAlertDaoProvider.get());
    SwagcodeRepository_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    return instance;
  }

  public static SwagcodeRepository_Factory create(Provider<AppService> appServiceProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<PushAlertDao> pushAlertDaoProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new SwagcodeRepository_Factory(appServiceProvider, appExecutorsProvider, pushAlertDaoProvider, preferenceManagerProvider);
  }

  public static SwagcodeRepository newInstance(AppService appService, AppExecutors appExecutors,
      PushAlertDao pushAlertDao) {
    return new SwagcodeRepository(appService, appExecutors, pushAlertDao);
  }
}
