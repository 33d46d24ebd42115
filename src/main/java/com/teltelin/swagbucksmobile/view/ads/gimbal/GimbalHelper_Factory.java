package com.teltelin.swagbucksmobile.view.ads.gimbal;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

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

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GimbalHelper_Factory(Provider<Application> applicationProvider,
      Provider<GimbalRepository> gimbalRepositoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<GimbalNotification> notificationProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.gimbalRepositoryProvider = gimbalRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.notificationProvider = notificationProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public GimbalHelper get() {
    return provideInstance(applicationProvider, gimbalRepositoryProvider, preferenceManagerProvider, notificationProvider, viewModelFactoryProvider);
  }

  public static GimbalHelper_Factory create(Provider<Application> applicationProvider,
      Provider<GimbalRepository> gimbalRepositoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<GimbalNotification> notificationProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GimbalHelper_Factory(applicationProvider, gimbalRepositoryProvider, preferenceManagerProvider, notificationProvider, viewModelFactoryProvider);
  }

  public static GimbalHelper newGimbalHelper(Application application) {
    return new GimbalHelper(application);
  }

  public static GimbalHelper provideInstance(Provider<Application> applicationProvider,
      Provider<GimbalRepository> gimbalRepositoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<GimbalNotification> notificationProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    GimbalHelper instance = new GimbalHelper(applicationProvider.get());
    GimbalHelper_MembersInjector.injectGimbalRepository(instance, gimbalRepositoryProvider.get());
    GimbalHelper_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    GimbalHelper_MembersInjector.injectNotification(instance, notificationProvider.get());
    GimbalHelper_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }
}
