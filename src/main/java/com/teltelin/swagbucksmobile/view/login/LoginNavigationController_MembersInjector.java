/*
 * Fills the public preferenceManager field of an existing LoginNavigationController from a
 * provider. The static injectPreferenceManager is shared with the factory, and each injectMembers
 * call asks the provider for a fresh value.
 */
package com.teltelin.swagbucksmobile.view.login;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginNavigationController_MembersInjector implements MembersInjector<LoginNavigationController> {
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public LoginNavigationController_MembersInjector(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<LoginNavigationController> create(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new LoginNavigationController_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(LoginNavigationController instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(LoginNavigationController instance,
      AppPreferenceManager preferenceManager) {
    // Plain field assignment, so it works only while the field stays public and non-final.
    instance.preferenceManager = preferenceManager;
  }
}
