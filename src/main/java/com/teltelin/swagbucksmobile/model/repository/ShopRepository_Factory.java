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
public final class ShopRepository_Factory implements Factory<ShopRepository> {
  private final Provider<AppService> appServiceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AppPreferenceManager> appPreferenceManagerProvider;

  private ShopRepository_Factory(Provider<AppService> appServiceProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider) {
    this.appServiceProvider = appServiceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.appPreferenceManagerProvider = appPreferenceManagerProvider;
  }

  @Override
  public ShopRepository get() {
    return newInstance(appServiceProvider.get(), appExecutorsProvider.get(), appPreferenceManagerProvider.get());
  }

  public static ShopRepository_Factory create(Provider<AppService> appServiceProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider) {
    return new ShopRepository_Factory(appServiceProvider, appExecutorsProvider, appPreferenceManagerProvider);
  }

  public static ShopRepository newInstance(AppService appService, AppExecutors appExecutors,
      AppPreferenceManager appPreferenceManager) {
    return new ShopRepository(appService, appExecutors, appPreferenceManager);
  }
}
