/*
 * Dagger members injector that copies values from four providers into GimbalHelper's public
 * fields. injectMembers fills all four fields, while each static setter assigns a single field.
 * GimbalHelper_Factory.provideInstance also calls three of these setters, but not the one for
 * viewModelFactory.
 */
package com.teltelin.swagbucksmobile.view.ads.gimbal;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.repository.GimbalRepository;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.GimbalNotification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GimbalHelper_MembersInjector implements MembersInjector<GimbalHelper> {
  private final Provider<GimbalRepository> gimbalRepositoryProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<GimbalNotification> notificationProvider;

  /**
   * Only this injector supplies viewModelFactory, because GimbalHelper_Factory has no provider for
   * it.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GimbalHelper_MembersInjector(Provider<GimbalRepository> gimbalRepositoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<GimbalNotification> notificationProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.gimbalRepositoryProvider = gimbalRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.notificationProvider = notificationProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Only wraps the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<GimbalHelper> create(
      Provider<GimbalRepository> gimbalRepositoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<GimbalNotification> notificationProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GimbalHelper_MembersInjector(gimbalRepositoryProvider, preferenceManagerProvider, notificationProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GimbalHelper instance) {
    injectGimbalRepository(instance, gimbalRepositoryProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectNotification(instance, notificationProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null value is stored as it is.
   */
  public static void injectGimbalRepository(GimbalHelper instance,
      GimbalRepository gimbalRepository) {
    instance.gimbalRepository = gimbalRepository;
  }

  public static void injectPreferenceManager(GimbalHelper instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectNotification(GimbalHelper instance, GimbalNotification notification) {
    instance.notification = notification;
  }

  public static void injectViewModelFactory(GimbalHelper instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
