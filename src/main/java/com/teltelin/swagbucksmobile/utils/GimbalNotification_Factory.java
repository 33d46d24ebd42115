/*
 * Produces GimbalNotification objects: provideInstance calls the no-argument constructor, then
 * hands the preferenceManager field to GimbalNotification_MembersInjector. The provider is read
 * again on each request, so each get returns a separate instance with the field set.
 */
package com.teltelin.swagbucksmobile.utils;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GimbalNotification_Factory implements Factory<GimbalNotification> {
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public GimbalNotification_Factory(Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public GimbalNotification get() {
    return provideInstance(preferenceManagerProvider);
  }

  public static GimbalNotification_Factory create(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new GimbalNotification_Factory(preferenceManagerProvider);
  }

  /**
   * The result has no preferenceManager yet; it must be injected before sendGimbalNotification
   * reads the member ID.
   */
  public static GimbalNotification newGimbalNotification() {
    return new GimbalNotification();
  }

  public static GimbalNotification provideInstance(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    GimbalNotification instance = new GimbalNotification();
    GimbalNotification_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    return instance;
  }
}
