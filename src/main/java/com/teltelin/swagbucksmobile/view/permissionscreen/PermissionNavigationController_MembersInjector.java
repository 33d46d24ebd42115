/*
 * Fills the preference manager field of a PermissionNavigationController from a stored provider.
 * injectMembers fetches the value with get each time it runs. The static injectPreferenceManager
 * makes the same assignment with a value already in hand, and it is what
 * PermissionNavigationController_Factory calls after construction.
 */
package com.teltelin.swagbucksmobile.view.permissionscreen;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PermissionNavigationController_MembersInjector implements MembersInjector<PermissionNavigationController> {
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public PermissionNavigationController_MembersInjector(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<PermissionNavigationController> create(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new PermissionNavigationController_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(PermissionNavigationController instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(PermissionNavigationController instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
