/*
 * Fills a HomeActivity's injectable fields from twelve providers, which are stored at construction
 * and not read until injection. The static create method wraps the constructor. injectMembers
 * takes one value from each provider in turn and passes it to a static setter: first the three
 * setters owned by BaseActivity_MembersInjector, then the setters declared here. The message
 * dialog and preference manager providers are each read twice, once for the base-class field and
 * once for HomeActivity's own field of the same name. The setters assign the activity's fields
 * directly, so those fields must be visible to this package and cannot be private.
 */
package com.teltelin.swagbucksmobile.view.home.activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.NukeDb;
import com.teltelin.swagbucksmobile.utils.DenyPermissionAlertMsg;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.ads.gimbal.GimbalHelper;
import com.teltelin.swagbucksmobile.view.common.LoginHelper;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;
import com.teltelin.swagbucksmobile.view.common.TabHelper;
import com.teltelin.swagbucksmobile.view.common.UserStatusHelper;
import com.teltelin.swagbucksmobile.view.home.navigation.HomeNavigationController;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Holds only providers and no per-activity state, so one injector can be applied to any number of
 * HomeActivity instances.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Read for both the BaseActivity message dialog field and HomeActivity's own messageDialog
   * field; see injectMembers.
   */
  private final Provider<MessageDialog> messageDialogProvider;

  /**
   * Like messageDialogProvider, this provider feeds both the base-class preference manager and
   * HomeActivity's preferenceManager field.
   */
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  private final Provider<HomeNavigationController> navigationControllerProvider;

  /**
   * Supplies the dispatcher the activity keeps for fragment injection, written by
   * injectDispatchingAndroidInjector.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<GimbalHelper> gimbalHelperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<UserStatusHelper> userStatusHelperProvider;

  private final Provider<TabHelper> tabHelperProvider;

  private final Provider<NukeDb> nukeDbProvider;

  private final Provider<DenyPermissionAlertMsg> denyPermissionProvider;

  /**
   * Only stores the twelve providers and calls get() on none of them, so no dependency is built
   * until injectMembers runs for an activity.
   */
  public HomeActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<HomeNavigationController> navigationControllerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<GimbalHelper> gimbalHelperProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<UserStatusHelper> userStatusHelperProvider, Provider<TabHelper> tabHelperProvider,
      Provider<NukeDb> nukeDbProvider, Provider<DenyPermissionAlertMsg> denyPermissionProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.gimbalHelperProvider = gimbalHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.userStatusHelperProvider = userStatusHelperProvider;
    this.tabHelperProvider = tabHelperProvider;
    this.nukeDbProvider = nukeDbProvider;
    this.denyPermissionProvider = denyPermissionProvider;
  }

  /**
   * Static factory that returns the injector typed as the MembersInjector interface, passing the
   * providers to the constructor in the same order.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<HomeNavigationController> navigationControllerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<GimbalHelper> gimbalHelperProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<UserStatusHelper> userStatusHelperProvider, Provider<TabHelper> tabHelperProvider,
      Provider<NukeDb> nukeDbProvider, Provider<DenyPermissionAlertMsg> denyPermissionProvider) {
    return new HomeActivity_MembersInjector(messageDialogProvider, preferenceManagerProvider, offerLauncherProvider, navigationControllerProvider, dispatchingAndroidInjectorProvider, viewModelFactoryProvider, gimbalHelperProvider, loginHelperProvider, userStatusHelperProvider, tabHelperProvider, nukeDbProvider, denyPermissionProvider);
  }

  /**
   * Each static setter is a single field assignment with no null check. Because it is public and
   * static, any caller holding a HomeActivity can set one field without building the whole
   * injector, in the same way this class calls BaseActivity_MembersInjector.
   */
  public static void injectDenyPermission(HomeActivity instance,
      DenyPermissionAlertMsg denyPermission) {
    instance.denyPermission = denyPermission;
  }

  public static void injectDispatchingAndroidInjector(HomeActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectGimbalHelper(HomeActivity instance, GimbalHelper gimbalHelper) {
    instance.gimbalHelper = gimbalHelper;
  }

  public static void injectLoginHelper(HomeActivity instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  public static void injectMessageDialog(HomeActivity instance, MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectNavigationController(HomeActivity instance,
      HomeNavigationController navigationController) {
    instance.navigationController = navigationController;
  }

  public static void injectNukeDb(HomeActivity instance, NukeDb nukeDb) {
    instance.nukeDb = nukeDb;
  }

  public static void injectPreferenceManager(HomeActivity instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectTabHelper(HomeActivity instance, TabHelper tabHelper) {
    instance.tabHelper = tabHelper;
  }

  public static void injectUserStatusHelper(HomeActivity instance,
      UserStatusHelper userStatusHelper) {
    instance.userStatusHelper = userStatusHelper;
  }

  public static void injectViewModelFactory(HomeActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Base-class fields are set before subclass fields, following the JSR-330 rule that supertype
   * members are injected first. If any get() throws, injection stops at that point and every field
   * after it keeps its previous value.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    // These three calls fill BaseActivity's fields with fresh get() results from providers that
    // are shared with the subclass setters below.
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGimbalHelper(instance, gimbalHelperProvider.get());
    // This is a second get() on the same provider used above for the base class. Whether both
    // fields end up holding the same MessageDialog depends on the binding's scope, because an
    // unscoped Provider may return a new object on every call.
    injectMessageDialog(instance, messageDialogProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    // The same double read applies to the preference manager: the base-class field and this field
    // are filled by separate get() calls.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectUserStatusHelper(instance, userStatusHelperProvider.get());
    injectTabHelper(instance, tabHelperProvider.get());
    injectNukeDb(instance, nukeDbProvider.get());
    injectDenyPermission(instance, denyPermissionProvider.get());
  }
}
