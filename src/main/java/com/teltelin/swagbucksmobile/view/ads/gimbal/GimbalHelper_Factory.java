/*
 * Dagger factory that builds a GimbalHelper by calling its constructor with the Application. It
 * then sets the repository, preference manager and notification fields through
 * GimbalHelper_MembersInjector's static setters.
 */
package com.teltelin.swagbucksmobile.view.ads.gimbal;

import android.app.Application;

import com.teltelin.swagbucksmobile.model.repository.GimbalRepository;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.GimbalNotification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GimbalHelper_Factory implements Factory<GimbalHelper> {
  private final Provider<Application> applicationProvider;

  private final Provider<GimbalRepository> gimbalRepositoryProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<GimbalNotification> notificationProvider;

  public GimbalHelper_Factory(Provider<Application> applicationProvider,
      Provider<GimbalRepository> gimbalRepositoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<GimbalNotification> notificationProvider) {
    this.applicationProvider = applicationProvider;
    this.gimbalRepositoryProvider = gimbalRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.notificationProvider = notificationProvider;
  }

  /**
   * Returns a new instance on each call and asks every provider for a fresh value each time.
   */
  @Override
  public GimbalHelper get() {
    return provideInstance(applicationProvider, gimbalRepositoryProvider, preferenceManagerProvider, notificationProvider);
  }

  public static GimbalHelper_Factory create(Provider<Application> applicationProvider,
      Provider<GimbalRepository> gimbalRepositoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<GimbalNotification> notificationProvider) {
    return new GimbalHelper_Factory(applicationProvider, gimbalRepositoryProvider, preferenceManagerProvider, notificationProvider);
  }

  /**
   * Runs the constructor only, so the three injected fields stay null until they are set by other
   * means.
   */
  public static GimbalHelper newGimbalHelper(Application application) {
    return new GimbalHelper(application);
  }

  /**
   * Construction comes first because the fields are set on the built instance. viewModelFactory is
   * not set on this path.
   */
  public static GimbalHelper provideInstance(Provider<Application> applicationProvider,
      Provider<GimbalRepository> gimbalRepositoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<GimbalNotification> notificationProvider) {
    GimbalHelper instance = new GimbalHelper(applicationProvider.get());
    GimbalHelper_MembersInjector.injectGimbalRepository(instance, gimbalRepositoryProvider.get());
    GimbalHelper_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    GimbalHelper_MembersInjector.injectNotification(instance, notificationProvider.get());
    return instance;
  }
}
