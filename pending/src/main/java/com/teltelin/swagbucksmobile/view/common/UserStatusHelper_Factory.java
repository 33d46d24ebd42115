/*
 * Creates UserStatusHelper objects and sets their preference manager through
 * UserStatusHelper_MembersInjector.
 */
package com.teltelin.swagbucksmobile.view.common;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserStatusHelper_Factory implements Factory<UserStatusHelper> {
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public UserStatusHelper_Factory(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public UserStatusHelper get() {
    return provideInstance(preferenceManagerProvider);
  }

  public static UserStatusHelper_Factory create(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new UserStatusHelper_Factory(preferenceManagerProvider);
  }

  /**
   * A new helper is built on each call. Its init still has to be called before any request.
   */
  public static UserStatusHelper provideInstance(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    UserStatusHelper instance = new UserStatusHelper();
    UserStatusHelper_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    return instance;
  }

  /**
   * Leaves preferenceManager null, so getUserStatusInstantRequest would fail until it is injected.
   */
  public static UserStatusHelper newUserStatusHelper() {
    return new UserStatusHelper();
  }
}
