package com.teltelin.swagbucksmobile.model.repository;

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;
import com.teltelin.swagbucksmobile.model.apiServices.AppService;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.MerchantDao;

import dagger.internal.Factory;
import unnamed.Generated;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@Generated
public final class AccessibilityRepository_Factory implements Factory<AccessibilityRepository> {
  private final Provider<AppService> appServiceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AppPreferenceManager> appPreferenceManagerProvider;

  private final Provider<MerchantDao> merchantDaoProvider;

  private AccessibilityRepository_Factory(Provider<AppService> appServiceProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider,
      Provider<MerchantDao> merchantDaoProvider) {
    this.appServiceProvider = appServiceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.appPreferenceManagerProvider = appPreferenceManagerProvider;
    this.merchantDaoProvider = merchantDaoProvider;
  }

  @Override
  public AccessibilityRepository get() {
    return newInstance(appServiceProvider.get(), appExecutorsProvider.get(), appPreferenceManagerProvider.get(), merchantDaoProvider.get());
  }

  public static AccessibilityRepository_Factory create(
      Provider<AppService> appServiceProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider,
      Provider<MerchantDao> merchantDaoProvider) {
    return new AccessibilityRepository_Factory(appServiceProvider, appExecutorsProvider, appPreferenceManagerProvider, merchantDaoProvider);
  }

  public static AccessibilityRepository newInstance(AppService appService,
      AppExecutors appExecutors, AppPreferenceManager appPreferenceManager,
      MerchantDao merchantDao) {
    return new AccessibilityRepository(appService, appExecutors, appPreferenceManager, merchantDao);
  }
}
