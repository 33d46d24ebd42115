/*
 * Supplies GimbalRepository to a Dagger graph from providers of AppService and AppExecutors, in
 * constructor order. get delegates to provideInstance, which reads both providers on every call
 * and so returns a new repository each time. create only wraps the providers and builds no
 * repository.
 */
package com.teltelin.swagbucksmobile.model.repository;

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;
import com.teltelin.swagbucksmobile.model.apiServices.AppService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GimbalRepository_Factory implements Factory<GimbalRepository> {
  private final Provider<AppService> appServiceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public GimbalRepository_Factory(Provider<AppService> appServiceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.appServiceProvider = appServiceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public GimbalRepository get() {
    return provideInstance(appServiceProvider, appExecutorsProvider);
  }

  public static GimbalRepository_Factory create(Provider<AppService> appServiceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new GimbalRepository_Factory(appServiceProvider, appExecutorsProvider);
  }

  /**
   * Use when both dependencies are already in hand; no providers are read.
   */
  public static GimbalRepository newGimbalRepository(AppService appService,
      AppExecutors appExecutors) {
    return new GimbalRepository(appService, appExecutors);
  }

  public static GimbalRepository provideInstance(Provider<AppService> appServiceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new GimbalRepository(appServiceProvider.get(), appExecutorsProvider.get());
  }
}
