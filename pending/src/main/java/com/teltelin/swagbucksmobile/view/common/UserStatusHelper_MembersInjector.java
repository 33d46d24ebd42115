/*
 * Sets UserStatusHelper's public preferenceManager field from a provider.
 */
package com.teltelin.swagbucksmobile.view.common;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserStatusHelper_MembersInjector implements MembersInjector<UserStatusHelper> {
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public UserStatusHelper_MembersInjector(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<UserStatusHelper> create(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new UserStatusHelper_MembersInjector(preferenceManagerProvider);
  }

  /**
   * Takes a value from the provider on every call and overwrites the field.
   */
  @Override
  public void injectMembers(UserStatusHelper instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(UserStatusHelper instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
