/*
 * Fills the injected fields of a LoginActivity from five providers that are kept for the
 * injector's lifetime. The constructor and create only store the providers. injectMembers then
 * pulls values and writes them, starting with the three fields LoginActivity inherits through the
 * base-activity injector, then its own fragment injector, navigation controller and preference
 * manager. The static inject methods each write one field and can be used separately.
 */
package com.teltelin.swagbucksmobile.view.login;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<LoginNavigationController> navigationControllerProvider;

  public LoginActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<LoginNavigationController> navigationControllerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<LoginNavigationController> navigationControllerProvider) {
    return new LoginActivity_MembersInjector(messageDialogProvider, preferenceManagerProvider,
        offerLauncherProvider, dispatchingAndroidInjectorProvider, navigationControllerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
    // preferenceManagerProvider is read a second time here to fill LoginActivity's own
    // preferenceManager field, apart from the one set through the base injector. The two hold the
    // same object only if the provider hands out a shared instance.
    injectManager(instance, preferenceManagerProvider.get());
  }

  /**
   * Writes the Fragment-typed DispatchingAndroidInjector into the activity's fragmentInjector
   * field.
   */
  public static void injectDispatchingAndroidInjector(LoginActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.fragmentInjector = dispatchingAndroidInjector;
  }

  public static void injectManager(LoginActivity instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  /**
   * LoginActivity's setBinding, showFragment, showActivity and popFragment call this controller
   * without null checks, so the field has to be set before any of them run.
   */
  public static void injectNavigationController(LoginActivity instance,
      LoginNavigationController navigationController) {
    instance.navigationController = navigationController;
  }
}
