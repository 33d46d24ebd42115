/*
 * Fills an InStoreFragment's injected fields from three providers. The message dialog goes to the
 * base fragment through BaseFragment_MembersInjector. The preference manager and the
 * permission-alert helper are then set directly on the fragment. Providers are only stored at
 * construction, and each get() call happens when injectMembers runs.
 */
package com.teltelin.swagbucksmobile.view.home.shop;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.DenyPermissionAlertMsg;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import unnamed.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InStoreFragment_MembersInjector implements MembersInjector<InStoreFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<DenyPermissionAlertMsg> denyPermissionAlertMsgProvider;

  public InStoreFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<DenyPermissionAlertMsg> denyPermissionAlertMsgProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.denyPermissionAlertMsgProvider = denyPermissionAlertMsgProvider;
  }

  public static MembersInjector<InStoreFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<DenyPermissionAlertMsg> denyPermissionAlertMsgProvider) {
    return new InStoreFragment_MembersInjector(messageDialogProvider, preferenceManagerProvider, denyPermissionAlertMsgProvider);
  }

  /**
   * Direct field setters that can be used alone. They do no null check and replace any earlier
   * value.
   */
  public static void injectDenyPermissionAlertMsg(InStoreFragment instance,
      DenyPermissionAlertMsg denyPermissionAlertMsg) {
    instance.denyPermissionAlertMsg = denyPermissionAlertMsg;
  }

  public static void injectPreferenceManager(InStoreFragment instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  /**
   * The fragment's updateWebView returns early while preferenceManager is null, so this must run
   * before the page can load. Each provider is read once per injection.
   */
  @Override
  public void injectMembers(InStoreFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectDenyPermissionAlertMsg(instance, denyPermissionAlertMsgProvider.get());
  }
}
