/*
 * Sets SignUpErrorMsg's messageDialog field from a provider, taking a value on each injectMembers
 * call. The static method writes the field directly, so the field must stay accessible from this
 * package.
 */
package com.teltelin.swagbucksmobile.view.common;

import dagger.MembersInjector;
import unnamed.MessageDialog;

import javax.inject.Provider;

public final class SignUpErrorMsg_MembersInjector implements MembersInjector<SignUpErrorMsg> {
  private final Provider<MessageDialog> msgDialogProvider;

  public SignUpErrorMsg_MembersInjector(Provider<MessageDialog> msgDialogProvider) {
    this.msgDialogProvider = msgDialogProvider;
  }

  public static MembersInjector<SignUpErrorMsg> create(Provider<MessageDialog> msgDialogProvider) {
    return new SignUpErrorMsg_MembersInjector(msgDialogProvider);
  }

  @Override
  public void injectMembers(SignUpErrorMsg instance) {
    injectMessageDialog(instance, msgDialogProvider.get());
  }

  public static void injectMessageDialog(SignUpErrorMsg instance, MessageDialog msgDialog) {
    instance.messageDialog = msgDialog;
  }
}
