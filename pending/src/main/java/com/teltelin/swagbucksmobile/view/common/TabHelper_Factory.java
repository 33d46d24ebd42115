/*
 * Builds TabHelper objects in two stages. The activity goes into the constructor first, then the
 * three helper fields are filled through TabHelper_MembersInjector's static methods.
 */
package com.teltelin.swagbucksmobile.view.common;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabHelper_Factory implements Factory<TabHelper> {
  private final Provider<HomeActivity> activityProvider;

  private final Provider<UserStatusHelper> userStatusHelperProvider;

  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public TabHelper_Factory(Provider<HomeActivity> activityProvider,
      Provider<UserStatusHelper> userStatusHelperProvider,
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.activityProvider = activityProvider;
    this.userStatusHelperProvider = userStatusHelperProvider;
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Resolves every provider on each call, so each call constructs a new TabHelper.
   */
  @Override
  public TabHelper get() {
    return provideInstance(activityProvider, userStatusHelperProvider, messageDialogProvider, preferenceManagerProvider);
  }

  public static TabHelper_Factory create(Provider<HomeActivity> activityProvider,
      Provider<UserStatusHelper> userStatusHelperProvider,
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new TabHelper_Factory(activityProvider, userStatusHelperProvider, messageDialogProvider, preferenceManagerProvider);
  }

  /**
   * The constructor runs first and the fields are set afterwards, so TabHelper's constructor must
   * not use them.
   */
  public static TabHelper provideInstance(Provider<HomeActivity> activityProvider,
      Provider<UserStatusHelper> userStatusHelperProvider,
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    TabHelper instance = new TabHelper(activityProvider.get());
    TabHelper_MembersInjector.injectUserStatusHelper(instance, userStatusHelperProvider.get());
    TabHelper_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    TabHelper_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    return instance;
  }

  /**
   * Leaves userStatusHelper, messageDialog and preferenceManager null. A caller must inject them
   * before init or any tab callback runs.
   */
  public static TabHelper newTabHelper(HomeActivity homeActivity) {
    return new TabHelper(homeActivity);
  }
}
