/*
 * Dagger factory that builds a HomeNavigationController in two steps. First it constructs the
 * controller with an Activity. Then it fills the MessageDialog and AppPreferenceManager fields
 * through the members injector's static setters. Each get call draws fresh values from all three
 * providers and returns a new controller.
 */
package com.teltelin.swagbucksmobile.view.home.navigation;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import unnamed.MessageDialog;
import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeNavigationController_Factory implements Factory<HomeNavigationController> {
  private final Provider<Activity> homeActivityProvider;

  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public HomeNavigationController_Factory(Provider<Activity> homeActivityProvider,
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.homeActivityProvider = homeActivityProvider;
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public HomeNavigationController get() {
    return provideInstance(homeActivityProvider, messageDialogProvider, preferenceManagerProvider);
  }

  public static HomeNavigationController provideInstance(
      Provider<Activity> homeActivityProvider, Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    // The constructor casts the activity, so this provider must supply a HomeActivity. The two
    // fields are set only after construction, dialog first.
    HomeNavigationController instance = new HomeNavigationController(homeActivityProvider.get());
    HomeNavigationController_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    HomeNavigationController_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    return instance;
  }

  public static HomeNavigationController_Factory create(Provider<Activity> homeActivityProvider,
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new HomeNavigationController_Factory(homeActivityProvider, messageDialogProvider, preferenceManagerProvider);
  }

  /**
   * Builds through the constructor alone and skips field injection, so messageDialog and
   * preferenceManager stay null unless the caller sets them afterward.
   */
  public static HomeNavigationController newInstance(Activity activity) {
    return new HomeNavigationController(activity);
  }
}
