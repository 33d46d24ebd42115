/*
 * Fills TabHelper's three injected fields from providers. TabHelper_Factory reuses the static
 * inject methods for objects it has just built.
 */
package com.teltelin.swagbucksmobile.view.common;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabHelper_MembersInjector implements MembersInjector<TabHelper> {
  private final Provider<UserStatusHelper> userStatusHelperProvider;

  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public TabHelper_MembersInjector(Provider<UserStatusHelper> userStatusHelperProvider,
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.userStatusHelperProvider = userStatusHelperProvider;
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<TabHelper> create(
      Provider<UserStatusHelper> userStatusHelperProvider,
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new TabHelper_MembersInjector(userStatusHelperProvider, messageDialogProvider, preferenceManagerProvider);
  }

  /**
   * Takes one value from each provider per call and overwrites whatever the fields held.
   */
  @Override
  public void injectMembers(TabHelper instance) {
    injectUserStatusHelper(instance, userStatusHelperProvider.get());
    injectMessageDialog(instance, messageDialogProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  /**
   * These assignments work only because the fields are public in TabHelper; making them private
   * would break them.
   */
  public static void injectUserStatusHelper(TabHelper instance, UserStatusHelper userStatusHelper) {
    instance.userStatusHelper = userStatusHelper;
  }

  public static void injectMessageDialog(TabHelper instance, MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectPreferenceManager(TabHelper instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
