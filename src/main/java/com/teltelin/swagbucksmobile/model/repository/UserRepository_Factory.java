/*
 * Builds UserRepository objects in two steps. First, the service and executors go in through the
 * constructor; then the preference manager is set as a field through
 * UserRepository_MembersInjector. The providers are stored at creation and queried again on every
 * get(), so whether calls share dependencies depends on how those providers are scoped.
 */
package com.teltelin.swagbucksmobile.model.repository;

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;
import com.teltelin.swagbucksmobile.model.apiServices.AppService;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<AppService> appServiceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private UserRepository_Factory(Provider<AppService> appServiceProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.appServiceProvider = appServiceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public UserRepository get() {
    // Only two dependencies go through the constructor, because the preference manager is not a
    // constructor argument and has to be set afterwards.
    UserRepository instance = newInstance(appServiceProvider.get(), appExecutorsProvider.get());
    // The field is set before the instance is returned, so callers of get() never receive a
    // repository without its preference manager assigned by this factory.
    UserRepository_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    return instance;
  }

  public static UserRepository_Factory create(Provider<AppService> appServiceProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new UserRepository_Factory(appServiceProvider, appExecutorsProvider, preferenceManagerProvider);
  }

  /**
   * Skips the providers and the field step, so callers that use it directly must set
   * preferenceManager themselves, for example with injectPreferenceManager.
   */
  public static UserRepository newInstance(AppService appService, AppExecutors appExecutors) {
    return new UserRepository(appService, appExecutors);
  }
}
