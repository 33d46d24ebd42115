/*
 * Fills the injected fields of a PermissionActivity from five stored providers. The constructor
 * and create only keep the providers, and nothing is fetched until injectMembers runs.
 * injectMembers then calls get on each provider and writes the result into the activity. Fields
 * declared by the base activity are set first through BaseActivity_MembersInjector. After them
 * come the activity's own navigation controller, fragment injector and preference manager, each
 * written by a static method that can also be called on its own.
 */
package com.teltelin.swagbucksmobile.view.permissionscreen;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PermissionActivity_MembersInjector implements MembersInjector<PermissionActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  private final Provider<PermissionNavigationController> permissionNavigationControllerProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  /**
   * Keeps the providers as given with no null check, so a null provider fails only later, when
   * injectMembers calls get on it.
   */
  public PermissionActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<PermissionNavigationController> permissionNavigationControllerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
    this.permissionNavigationControllerProvider = permissionNavigationControllerProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  /**
   * Static factory equivalent to the constructor; the five providers go in the same order.
   */
  public static MembersInjector<PermissionActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<PermissionNavigationController> permissionNavigationControllerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new PermissionActivity_MembersInjector(messageDialogProvider, preferenceManagerProvider, offerLauncherProvider, permissionNavigationControllerProvider, dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(PermissionActivity instance) {
    // Base-class fields are written first, so the subclass's own assignments below always run
    // after them.
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    injectPermissionNavigationController(instance, permissionNavigationControllerProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    // preferenceManagerProvider is asked a second time here, for the field this class declares,
    // separate from the base-class field set above. Whether the two get calls return the same
    // object depends on how the provider is bound.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  /**
   * Writes the public field directly with no null check; a null argument leaves the field null.
   */
  public static void injectPermissionNavigationController(PermissionActivity instance,
      PermissionNavigationController permissionNavigationController) {
    instance.permissionNavigationController = permissionNavigationController;
  }

  public static void injectDispatchingAndroidInjector(PermissionActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectPreferenceManager(PermissionActivity instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
