/*
 * Fills the injected fields of LoginFragment from Dagger providers. The constructor or create
 * stores one provider per dependency, and injectMembers calls get on each provider and assigns the
 * result through the static setters. The base class's message dialog is set first, then this
 * class's fields. The static setters can also be called one field at a time.
 */
package com.teltelin.swagbucksmobile.view.login;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.GoogleAdvertisersId;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.LoginHelper;
import unnamed.MessageDialog;
import com.teltelin.swagbucksmobile.view.common.SignUpErrorMsg;
import com.teltelin.swagbucksmobile.view.validator.Validation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each provider field matches one LoginFragment field, except the message dialog provider, which
 * also serves the base class.
 */
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<MessageDialog> messageDialogAndMsgDialogProvider;

  private final Provider<AppPreferenceManager> prefManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LoginNavigationController> loginNavigationControllerProvider;

  private final Provider<SignUpErrorMsg> errorMsgProvider;

  private final Provider<Validation> validationProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<GoogleAdvertisersId> googleAdvertisersIdProvider;

  public LoginFragment_MembersInjector(
      Provider<MessageDialog> messageDialogAndMsgDialogProvider,
      Provider<AppPreferenceManager> prefManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LoginNavigationController> loginNavigationControllerProvider,
      Provider<SignUpErrorMsg> errorMsgProvider,
      Provider<Validation> validationProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<GoogleAdvertisersId> googleAdvertisersIdProvider) {
    this.messageDialogAndMsgDialogProvider = messageDialogAndMsgDialogProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.loginNavigationControllerProvider = loginNavigationControllerProvider;
    this.errorMsgProvider = errorMsgProvider;
    this.validationProvider = validationProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.googleAdvertisersIdProvider = googleAdvertisersIdProvider;
  }

  /**
   * Same as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<LoginFragment> create(
      Provider<MessageDialog> messageDialogAndMsgDialogProvider,
      Provider<AppPreferenceManager> prefManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LoginNavigationController> loginNavigationControllerProvider,
      Provider<SignUpErrorMsg> errorMsgProvider,
      Provider<Validation> validationProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<GoogleAdvertisersId> googleAdvertisersIdProvider) {
    return new LoginFragment_MembersInjector(messageDialogAndMsgDialogProvider, prefManagerProvider, viewModelFactoryProvider, loginNavigationControllerProvider, errorMsgProvider, validationProvider, loginHelperProvider, googleAdvertisersIdProvider);
  }

  /**
   * Each call to get fetches a value when injection runs, not when the injector is built.
   */
  @Override
  public void injectMembers(LoginFragment instance) {
    // The message dialog provider is read twice, once for the base class field and again for this
    // class's field.
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogAndMsgDialogProvider.get());
    injectAppPreferenceManager(instance, prefManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLoginNavigationController(instance, loginNavigationControllerProvider.get());
    injectMessageDialog(instance, messageDialogAndMsgDialogProvider.get());
    injectSignUpErrorMsg(instance, errorMsgProvider.get());
    injectValidation(instance, validationProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectGoogleAdvertisersId(instance, googleAdvertisersIdProvider.get());
  }

  /**
   * Each setter writes one public field directly, with no null check.
   */
  public static void injectAppPreferenceManager(LoginFragment instance, AppPreferenceManager prefManager) {
    instance.appPreferenceManager = prefManager;
  }

  public static void injectViewModelFactory(LoginFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLoginNavigationController(LoginFragment instance,
      LoginNavigationController loginNavigationController) {
    instance.loginNavigationController = loginNavigationController;
  }

  public static void injectMessageDialog(LoginFragment instance, MessageDialog msgDialog) {
    instance.messageDialog = msgDialog;
  }

  public static void injectSignUpErrorMsg(LoginFragment instance, SignUpErrorMsg errorMsg) {
    instance.signUpErrorMsg = errorMsg;
  }

  public static void injectValidation(LoginFragment instance, Validation validation) {
    instance.validation = validation;
  }

  public static void injectLoginHelper(LoginFragment instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  public static void injectGoogleAdvertisersId(LoginFragment instance,
      GoogleAdvertisersId googleAdvertisersId) {
    instance.googleAdvertisersId = googleAdvertisersId;
  }
}
