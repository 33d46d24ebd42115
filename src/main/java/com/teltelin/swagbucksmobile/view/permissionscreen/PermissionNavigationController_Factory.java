/*
 * Builds PermissionNavigationController instances for Dagger. get delegates to provideInstance,
 * which constructs the controller from the activity provider. It then sets the controller's
 * preference manager field through PermissionNavigationController_MembersInjector, so that field
 * is filled only after the constructor has run. newInstance does the construction alone and leaves
 * the preference manager unset.
 */
package com.teltelin.swagbucksmobile.view.permissionscreen;

import androidx.fragment.app.FragmentActivity;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionNavigationController_Factory implements Factory<PermissionNavigationController> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public PermissionNavigationController_Factory(Provider<FragmentActivity> activityProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.activityProvider = activityProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public PermissionNavigationController get() {
    // Each call fetches fresh values from both providers and returns a new controller; nothing is
    // cached here.
    return provideInstance(activityProvider, preferenceManagerProvider);
  }

  public static PermissionNavigationController provideInstance(
      Provider<FragmentActivity> activityProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    // The activity is fetched first because the constructor needs it to obtain the fragment
    // manager.
    PermissionNavigationController instance = new PermissionNavigationController(activityProvider.get());
    PermissionNavigationController_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    return instance;
  }

  public static PermissionNavigationController_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new PermissionNavigationController_Factory(activityProvider, preferenceManagerProvider);
  }

  public static PermissionNavigationController newInstance(
      FragmentActivity activity) {
    return new PermissionNavigationController(activity);
  }
}
