/*
 * Fills a ForgotPasswordStep2 fragment's injected fields from three providers stored at
 * construction. injectMembers first sets the inherited message dialog through the base-fragment
 * injector, then the fragment's own validator and login navigation controller, taking one value
 * from each provider per call. Unlike the step-one injector, this one injects the dialog only
 * once.
 */
package com.teltelin.swagbucksmobile.view.login;

import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import unnamed.MessageDialog;
import com.teltelin.swagbucksmobile.view.validator.Validation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordStep2_MembersInjector implements MembersInjector<ForgotPasswordStep2> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<Validation> validationProvider;

  private final Provider<LoginNavigationController> loginNavigationControllerProvider;

  public ForgotPasswordStep2_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<Validation> validationProvider,
      Provider<LoginNavigationController> loginNavigationControllerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.validationProvider = validationProvider;
    this.loginNavigationControllerProvider = loginNavigationControllerProvider;
  }

  public static MembersInjector<ForgotPasswordStep2> create(
      Provider<MessageDialog> messageDialogProvider, Provider<Validation> validationProvider,
      Provider<LoginNavigationController> loginNavigationControllerProvider) {
    return new ForgotPasswordStep2_MembersInjector(messageDialogProvider, validationProvider,
        loginNavigationControllerProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordStep2 instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectValidation(instance, validationProvider.get());
    injectLoginNavigationController(instance, loginNavigationControllerProvider.get());
  }

  /**
   * Writes the loginNavigationController field directly, so that field must be visible to this
   * package. injectMembers sets it last, after the dialog and the validator.
   */
  public static void injectLoginNavigationController(ForgotPasswordStep2 instance,
      LoginNavigationController loginNavigationController) {
    instance.loginNavigationController = loginNavigationController;
  }

  /**
   * Sets the fragment's Validation instance, which injectMembers supplies right after the base
   * dialog.
   */
  public static void injectValidation(ForgotPasswordStep2 instance, Validation validation) {
    instance.validation = validation;
  }
}
