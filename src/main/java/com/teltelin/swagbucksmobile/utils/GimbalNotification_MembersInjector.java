/*
 * Writes an AppPreferenceManager into a GimbalNotification's public field, either from the held
 * provider through injectMembers or from a supplied value through the static method that
 * GimbalNotification_Factory also calls.
 */
package com.teltelin.swagbucksmobile.utils;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GimbalNotification_MembersInjector implements MembersInjector<GimbalNotification> {
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public GimbalNotification_MembersInjector(Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<GimbalNotification> create(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new GimbalNotification_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(GimbalNotification instance) {
    // A value is taken from the provider on each call, so injecting again can replace the earlier
    // manager if the provider does not reuse one.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(GimbalNotification instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
