/*
 * Dagger members injector that sets DenyPermissionAlertMsg's msgDialog field on an already built
 * instance, either through injectMembers with the stored provider or through the static
 * injectMsgDialog, which the factory also calls.
 */
package com.teltelin.swagbucksmobile.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;
import unnamed.MessageDialog;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DenyPermissionAlertMsg_MembersInjector implements MembersInjector<DenyPermissionAlertMsg> {
  private final Provider<MessageDialog> msgDialogProvider;

  private DenyPermissionAlertMsg_MembersInjector(Provider<MessageDialog> msgDialogProvider) {
    this.msgDialogProvider = msgDialogProvider;
  }

  public static MembersInjector<DenyPermissionAlertMsg> create(
      Provider<MessageDialog> msgDialogProvider) {
    return new DenyPermissionAlertMsg_MembersInjector(msgDialogProvider);
  }

  @Override
  public void injectMembers(DenyPermissionAlertMsg instance) {
    injectMsgDialog(instance, msgDialogProvider.get());
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.utils.DenyPermissionAlertMsg.msgDialog")
  public static void injectMsgDialog(DenyPermissionAlertMsg instance, MessageDialog msgDialog) {
    // Writes the field directly, so msgDialog must stay non-private and visible to this package;
    // if the field is injected twice, the last call wins.
    instance.msgDialog = msgDialog;
  }
}
