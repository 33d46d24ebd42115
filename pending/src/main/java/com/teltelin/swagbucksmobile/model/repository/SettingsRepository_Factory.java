/*
 * Supplies SettingsRepository instances to a Dagger graph by pulling an AppExecutors and an
 * AppService from their providers and passing them to the constructor in that order. create wraps
 * the two providers in a factory. newSettingsRepository skips providers when both values are
 * already at hand.
 */
package com.teltelin.swagbucksmobile.model.repository;

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;
import com.teltelin.swagbucksmobile.model.apiServices.AppService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AppService> appServiceProvider;

  public SettingsRepository_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppService> appServiceProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.appServiceProvider = appServiceProvider;
  }

  @Override
  public SettingsRepository get() {
    // Each get builds a new repository from fresh provider values; this factory keeps no instance
    // of its own.
    return provideInstance(appExecutorsProvider, appServiceProvider);
  }

  public static SettingsRepository_Factory create(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppService> appServiceProvider) {
    return new SettingsRepository_Factory(appExecutorsProvider, appServiceProvider);
  }

  public static SettingsRepository newSettingsRepository(AppExecutors appExecutors,
      AppService appService) {
    return new SettingsRepository(appExecutors, appService);
  }

  public static SettingsRepository provideInstance(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppService> appServiceProvider) {
    // The providers are read in constructor order, executors first. GimbalRepository and
    // SwagoRepository take their two arguments in the reverse order.
    return new SettingsRepository(appExecutorsProvider.get(), appServiceProvider.get());
  }
}
