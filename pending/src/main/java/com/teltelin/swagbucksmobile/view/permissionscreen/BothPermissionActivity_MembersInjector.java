/*
 * Fills the injectable fields of a BothPermissionActivity from five providers that create or the
 * constructor captures. injectMembers first sets the three fields that
 * BaseActivity_MembersInjector owns: message dialog, preference manager and offer launcher. It
 * then sets the activity's own fields for the fragment dispatching injector, the preference
 * manager and the deny-permission helper. The preference manager provider is read twice, so the
 * base field and the subclass field each get the result of a separate get() call. They are the
 * same object only if that provider is scoped.
 */
package com.teltelin.swagbucksmobile.view.permissionscreen;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.DenyPermissionAlertMsg;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class BothPermissionActivity_MembersInjector implements MembersInjector<BothPermissionActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  /**
   * One provider feeds both the base-activity preferenceManager field and the activity's own
   * field.
   */
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  /**
   * Supplies the injector that the activity uses to inject its child fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<DenyPermissionAlertMsg> denyPermissionProvider;

  public BothPermissionActivity_MembersInjector(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<DenyPermissionAlertMsg> denyPermissionProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.denyPermissionProvider = denyPermissionProvider;
  }

  public static MembersInjector<BothPermissionActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<DenyPermissionAlertMsg> denyPermissionProvider) {
    return new BothPermissionActivity_MembersInjector(messageDialogProvider, preferenceManagerProvider, offerLauncherProvider, dispatchingAndroidInjectorProvider, denyPermissionProvider);
  }

  @Override
  public void injectMembers(BothPermissionActivity instance) {
    // Base-class fields are written before the subclass fields, so the subclass writes come last.
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    // This is a second get() on the same provider, and it writes
    // BothPermissionActivity.preferenceManager rather than the base field set two lines up.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectDenyPermission(instance, denyPermissionProvider.get());
  }

  /**
   * These static setters let other code write a single field without building the whole injector.
   */
  public static void injectDispatchingAndroidInjector(BothPermissionActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectPreferenceManager(BothPermissionActivity instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectDenyPermission(BothPermissionActivity instance,
      DenyPermissionAlertMsg denyPermission) {
    instance.denyPermission = denyPermission;
  }
}
