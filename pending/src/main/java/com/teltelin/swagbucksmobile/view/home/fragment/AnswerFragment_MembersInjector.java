/*
 * Fills the injected fields of an AnswerFragment from three providers. The constructor, or create,
 * stores the providers, and injectMembers then takes a value from each one. The static injectors
 * assign those values straight to the fragment's public fields, so the fields must stay visible
 * from this package. The base-class injector runs first, so the base fragment's dialog is set
 * before this class's own fields.
 */
package com.teltelin.swagbucksmobile.view.home.fragment;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.DenyPermissionAlertMsg;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnswerFragment_MembersInjector implements MembersInjector<AnswerFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<DenyPermissionAlertMsg> denyPermissionAlertMsgProvider;

  public AnswerFragment_MembersInjector(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<DenyPermissionAlertMsg> denyPermissionAlertMsgProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.denyPermissionAlertMsgProvider = denyPermissionAlertMsgProvider;
  }

  // Static factory; builds exactly the injector the constructor would from the same three
  // providers.
  public static MembersInjector<AnswerFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<DenyPermissionAlertMsg> denyPermissionAlertMsgProvider) {
    return new AnswerFragment_MembersInjector(messageDialogProvider, preferenceManagerProvider, denyPermissionAlertMsgProvider);
  }

  @Override
  public void injectMembers(AnswerFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectDenyPermissionAlertMsg(instance, denyPermissionAlertMsgProvider.get());
    // messageDialogProvider is read a second time here, so the base-class field and this class's
    // field share one dialog only if the provider returns the same instance.
    injectMessageDialog(instance, messageDialogProvider.get());
  }

  public static void injectPreferenceManager(AnswerFragment instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectDenyPermissionAlertMsg(AnswerFragment instance,
      DenyPermissionAlertMsg denyPermissionAlertMsg) {
    instance.denyPermissionAlertMsg = denyPermissionAlertMsg;
  }

  public static void injectMessageDialog(AnswerFragment instance, MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }
}
