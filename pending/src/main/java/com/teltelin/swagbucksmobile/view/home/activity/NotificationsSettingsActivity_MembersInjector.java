/*
 * Injects a NotificationsSettingsActivity from three providers. The BaseActivity setters receive
 * the message dialog, preference manager and offer launcher first. After that, the activity's own
 * preferenceManager and msgDialog fields are set from the same dialog and preference providers, so
 * each of those providers is read twice.
 */
package com.teltelin.swagbucksmobile.view.home.activity;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsSettingsActivity_MembersInjector implements MembersInjector<NotificationsSettingsActivity> {
  /**
   * This single provider serves both the base messageDialog field and the subclass msgDialog
   * field.
   */
  private final Provider<MessageDialog> messageDialogAndMsgDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  public NotificationsSettingsActivity_MembersInjector(
      Provider<MessageDialog> messageDialogAndMsgDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider) {
    this.messageDialogAndMsgDialogProvider = messageDialogAndMsgDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
  }

  public static MembersInjector<NotificationsSettingsActivity> create(
      Provider<MessageDialog> messageDialogAndMsgDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider) {
    return new NotificationsSettingsActivity_MembersInjector(messageDialogAndMsgDialogProvider, preferenceManagerProvider, offerLauncherProvider);
  }

  /**
   * Sets msgDialog, a field separate from the base-class message dialog, although it is filled
   * from the same provider.
   */
  public static void injectMsgDialog(NotificationsSettingsActivity instance,
      MessageDialog msgDialog) {
    instance.msgDialog = msgDialog;
  }

  public static void injectPreferenceManager(NotificationsSettingsActivity instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  /**
   * Five assignments run in total, each with its own get(): base-class fields first, then the two
   * subclass fields. Whether paired fields share an object depends on the provider's scope.
   */
  @Override
  public void injectMembers(NotificationsSettingsActivity instance) {
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogAndMsgDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectMsgDialog(instance, messageDialogAndMsgDialogProvider.get());
  }
}
