/*
 * Fills the injected fields of a ScanPermissionFragment from three providers. injectMembers first
 * passes the message dialog to the base fragment's injector, then sets denyPermissionAlertMsg and
 * preferenceManager through the static helpers, which write the public fields directly. Every call
 * to injectMembers asks each provider for a fresh value.
 */
package com.teltelin.swagbucksmobile.view.permissionscreen;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.DenyPermissionAlertMsg;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import unnamed.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanPermissionFragment_MembersInjector implements MembersInjector<ScanPermissionFragment> {
  /**
   * Supplies the message dialog field declared on the base fragment, not on ScanPermissionFragment
   * itself.
   */
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<DenyPermissionAlertMsg> denyPermissionProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public ScanPermissionFragment_MembersInjector(
      Provider<MessageDialog> messageDialogProvider,
      Provider<DenyPermissionAlertMsg> denyPermissionProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.denyPermissionProvider = denyPermissionProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same three providers.
   */
  public static MembersInjector<ScanPermissionFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<DenyPermissionAlertMsg> denyPermissionProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new ScanPermissionFragment_MembersInjector(
        messageDialogProvider, denyPermissionProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(ScanPermissionFragment instance) {
    // The base-class field is set first, then this class's own fields.
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectDenyPermissionAlertMsg(instance, denyPermissionProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  /**
   * Writes the field directly, which works only because the field is public.
   */
  public static void injectDenyPermissionAlertMsg(
      ScanPermissionFragment instance, DenyPermissionAlertMsg denyPermission) {
    instance.denyPermissionAlertMsg = denyPermission;
  }

  public static void injectPreferenceManager(
      ScanPermissionFragment instance, AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
