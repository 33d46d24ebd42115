/*
 * Builds SwagoRepository for a Dagger graph in two steps. The constructor receives the AppService
 * and AppExecutors, then SwagoRepository_MembersInjector sets the public preferenceManager field.
 * get always goes through provideInstance, so each call returns a new, fully injected repository.
 */
package com.teltelin.swagbucksmobile.model.repository;

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;
import com.teltelin.swagbucksmobile.model.apiServices.AppService;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwagoRepository_Factory implements Factory<SwagoRepository> {
  private final Provider<AppService> appServiceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  /**
   * Needed only for the member-injection step, since the repository's constructor has no
   * preference manager parameter.
   */
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public SwagoRepository_Factory(Provider<AppService> appServiceProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.appServiceProvider = appServiceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public SwagoRepository get() {
    return provideInstance(appServiceProvider, appExecutorsProvider, preferenceManagerProvider);
  }

  public static SwagoRepository_Factory create(Provider<AppService> appServiceProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new SwagoRepository_Factory(appServiceProvider, appExecutorsProvider, preferenceManagerProvider);
  }

  public static SwagoRepository newSwagoRepository(AppService appService,
      AppExecutors appExecutors) {
    // Builds from plain values and skips the injection step, so the returned repository's
    // preferenceManager stays null until the caller sets it.
    return new SwagoRepository(appService, appExecutors);
  }

  public static SwagoRepository provideInstance(Provider<AppService> appServiceProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    SwagoRepository instance = new SwagoRepository(appServiceProvider.get(), appExecutorsProvider.get());
    // Must come after construction. loadFromDb, shouldFetch and saveCallResult in getSwagoResponse
    // all dereference this field.
    SwagoRepository_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    return instance;
  }
}
