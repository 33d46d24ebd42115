/*
 * Fills a CameraPermissionDialogFragment's two injectable fields from providers captured by create
 * or the constructor. injectMembers asks each provider for one value. It gives the message dialog
 * to the base-fragment injector, then sets denyPermissionAlertMsg, the helper the fragment calls
 * when a permission is set to never ask.
 */
package com.teltelin.swagbucksmobile.view.permissionscreen;

import com.teltelin.swagbucksmobile.utils.DenyPermissionAlertMsg;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import unnamed.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class CameraPermissionDialogFragment_MembersInjector implements MembersInjector<CameraPermissionDialogFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<DenyPermissionAlertMsg> denyPermissionProvider;

  public CameraPermissionDialogFragment_MembersInjector(
      Provider<MessageDialog> messageDialogProvider,
      Provider<DenyPermissionAlertMsg> denyPermissionProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.denyPermissionProvider = denyPermissionProvider;
  }

  public static MembersInjector<CameraPermissionDialogFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<DenyPermissionAlertMsg> denyPermissionProvider) {
    return new CameraPermissionDialogFragment_MembersInjector(messageDialogProvider, denyPermissionProvider);
  }

  @Override
  public void injectMembers(CameraPermissionDialogFragment instance) {
    // The base-class field is set before the fragment's own field.
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectDenyPermissionAlertMsg(instance, denyPermissionProvider.get());
  }

  public static void injectDenyPermissionAlertMsg(CameraPermissionDialogFragment instance,
      DenyPermissionAlertMsg denyPermission) {
    instance.denyPermissionAlertMsg = denyPermission;
  }
}
