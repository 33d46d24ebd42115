package com.teltelin.swagbucksmobile.model.repository;

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;
import com.teltelin.swagbucksmobile.model.apiServices.AppService;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.internal.Factory;
import unnamed.Generated;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@Generated
public final class DailyPollRepository_Factory implements Factory<DailyPollRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AppService> appServiceProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private DailyPollRepository_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppService> appServiceProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.appServiceProvider = appServiceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public DailyPollRepository get() {
    DailyPollRepository instance = newInstance(appExecutorsProvider.get(), appServiceProvider.get());
    DailyPollRepository_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    return instance;
  }

  public static DailyPollRepository_Factory create(
      Provider<AppExecutors> appExecutorsProvider, Provider<AppService> appServiceProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new DailyPollRepository_Factory(appExecutorsProvider, appServiceProvider, preferenceManagerProvider);
  }

  public static DailyPollRepository newInstance(AppExecutors appExecutors,
      AppService appService) {
    return new DailyPollRepository(appExecutors, appService);
  }
}
