/*
 * Dagger factory that builds DenyPermissionAlertMsg with its no-argument constructor and then
 * fills its msgDialog field from the MessageDialog provider.
 */
package com.teltelin.swagbucksmobile.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import unnamed.MessageDialog;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class DenyPermissionAlertMsg_Factory implements Factory<DenyPermissionAlertMsg> {
  private final Provider<MessageDialog> msgDialogProvider;

  private DenyPermissionAlertMsg_Factory(Provider<MessageDialog> msgDialogProvider) {
    this.msgDialogProvider = msgDialogProvider;
  }

  @Override
  public DenyPermissionAlertMsg get() {
    DenyPermissionAlertMsg instance = newInstance();
    // Field injection runs after construction, so the MessageDialog is not available inside the
    // constructor; each get asks the provider again.
    DenyPermissionAlertMsg_MembersInjector.injectMsgDialog(instance, msgDialogProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on each call; the provider is only stored here and is not queried until
   * get.
   */
  public static DenyPermissionAlertMsg_Factory create(
      Provider<MessageDialog> msgDialogProvider) {
    return new DenyPermissionAlertMsg_Factory(msgDialogProvider);
  }

  public static DenyPermissionAlertMsg newInstance() {
    return new DenyPermissionAlertMsg();
  }
}
