/*
 * Dagger factory that builds an AppPreferenceManager from the Application its provider supplies,
 * either through an instance's get or through the static helpers.
 */
package com.teltelin.swagbucksmobile.model.storage;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPreferenceManager_Factory implements Factory<AppPreferenceManager> {
  private final Provider<Application> applicationProvider;

  public AppPreferenceManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppPreferenceManager get() {
    // Each call resolves the provider again and returns a new manager. Nothing is cached here.
    return provideInstance(applicationProvider);
  }

  public static AppPreferenceManager_Factory create(Provider<Application> applicationProvider) {
    return new AppPreferenceManager_Factory(applicationProvider);
  }

  /**
   * Builds the manager straight from a given Application, without going through a provider.
   */
  public static AppPreferenceManager newAppPreferenceManager(Application application) {
    return new AppPreferenceManager(application);
  }

  public static AppPreferenceManager provideInstance(Provider<Application> applicationProvider) {
    return new AppPreferenceManager(applicationProvider.get());
  }
}
