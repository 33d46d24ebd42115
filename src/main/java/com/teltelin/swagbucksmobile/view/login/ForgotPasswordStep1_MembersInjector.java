/*
 * Fills a ForgotPasswordStep1 fragment's dialog and validation fields from two providers.
 * injectMembers first fills the base fragment's dialog, then the validator, and then writes
 * instance.messageDialog once more through this class's own setter.
 */
package com.teltelin.swagbucksmobile.view.login;

import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import unnamed.MessageDialog;
import com.teltelin.swagbucksmobile.view.validator.Validation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordStep1_MembersInjector implements MembersInjector<ForgotPasswordStep1> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<Validation> validationProvider;

  public ForgotPasswordStep1_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<Validation> validationProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.validationProvider = validationProvider;
  }

  public static MembersInjector<ForgotPasswordStep1> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<Validation> validationProvider) {
    return new ForgotPasswordStep1_MembersInjector(messageDialogProvider,
        validationProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordStep1 instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectValidation(instance, validationProvider.get());
    // This takes a second get() from the same provider, so instance.messageDialog ends up holding
    // this later value. It matches the dialog injected by the base injector only if the provider
    // returns a shared instance.
    injectMessageDialog(instance, messageDialogProvider.get());
  }

  public static void injectMessageDialog(ForgotPasswordStep1 instance, MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectValidation(ForgotPasswordStep1 instance, Validation validation) {
    instance.validation = validation;
  }
}
