/*
 * Fills the two public injected fields of an existing HomeNavigationController. injectMembers
 * reads one value from each provider and passes it to the static setters, dialog first and then
 * the preference manager. The factory calls the same setters directly with its own providers.
 */
package com.teltelin.swagbucksmobile.view.home.navigation;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import unnamed.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeNavigationController_MembersInjector implements MembersInjector<HomeNavigationController> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public HomeNavigationController_MembersInjector(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<HomeNavigationController> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new HomeNavigationController_MembersInjector(messageDialogProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(HomeNavigationController instance) {
    injectMessageDialog(instance, messageDialogProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check, overwriting any earlier value; it works because the
   * field is public and in the same package.
   */
  public static void injectMessageDialog(HomeNavigationController instance,
      MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectPreferenceManager(HomeNavigationController instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
