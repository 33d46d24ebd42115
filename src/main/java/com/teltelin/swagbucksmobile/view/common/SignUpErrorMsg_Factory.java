/*
 * Creates SignUpErrorMsg instances for Dagger. It calls the constructor with the provided
 * Application and then sets messageDialog through SignUpErrorMsg_MembersInjector, reading both
 * providers on every get() call.
 */
package com.teltelin.swagbucksmobile.view.common;

import android.app.Application;

import dagger.internal.Factory;
import unnamed.MessageDialog;

import javax.inject.Provider;

public final class SignUpErrorMsg_Factory implements Factory<SignUpErrorMsg> {
  private final Provider<Application> contextProvider;

  private final Provider<MessageDialog> msgDialogProvider;

  public SignUpErrorMsg_Factory(Provider<Application> contextProvider,
      Provider<MessageDialog> msgDialogProvider) {
    this.contextProvider = contextProvider;
    this.msgDialogProvider = msgDialogProvider;
  }

  @Override
  public SignUpErrorMsg get() {
    return provideInstance(contextProvider, msgDialogProvider);
  }

  public static SignUpErrorMsg_Factory create(Provider<Application> contextProvider,
      Provider<MessageDialog> msgDialogProvider) {
    return new SignUpErrorMsg_Factory(contextProvider, msgDialogProvider);
  }

  /**
   * Runs only the constructor, so messageDialog stays null until it is injected separately.
   */
  public static SignUpErrorMsg newInstance(Application context) {
    return new SignUpErrorMsg(context);
  }

  public static SignUpErrorMsg provideInstance(Provider<Application> contextProvider,
      Provider<MessageDialog> msgDialogProvider) {
    // The instance must exist before messageDialog can be assigned, which is why construction
    // comes first.
    SignUpErrorMsg instance = new SignUpErrorMsg(contextProvider.get());
    SignUpErrorMsg_MembersInjector.injectMessageDialog(instance, msgDialogProvider.get());
    return instance;
  }
}
