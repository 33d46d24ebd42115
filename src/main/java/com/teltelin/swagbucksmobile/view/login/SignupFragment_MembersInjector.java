/*
 * Fills every injectable field of a SignupFragment from eight providers captured by create or the
 * constructor. injectMembers pulls one value per field and writes them in a fixed order. The
 * base-fragment message dialog comes first, then the fragment's own dialog, view-model factory,
 * error messages, login navigation controller, preference manager, validator, sign-up service and
 * login helper. A single provider backs both message-dialog fields, and get() is called once for
 * each field. Each static inject method sets one field directly, so a caller can inject a single
 * dependency without running injectMembers.
 */
package com.teltelin.swagbucksmobile.view.login;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.apiServices.SignUp;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.LoginHelper;
import unnamed.MessageDialog;
import com.teltelin.swagbucksmobile.view.common.SignUpErrorMsg;
import com.teltelin.swagbucksmobile.view.validator.Validation;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class SignupFragment_MembersInjector implements MembersInjector<SignupFragment> {
  /**
   * Serves two fields, the base fragment's messageDialog and SignupFragment's own messageDialog,
   * which explains the combined name.
   */
  private final Provider<MessageDialog> messageDialogAndMsgDialogProvider;

  /**
   * Yields the ViewModelProvider.Factory that the fragment uses to build its view models.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SignUpErrorMsg> errorMsgProvider;

  private final Provider<LoginNavigationController> loginNavigationControllerProvider;

  private final Provider<AppPreferenceManager> prefManagerProvider;

  private final Provider<Validation> validationProvider;

  private final Provider<SignUp> signUpProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public SignupFragment_MembersInjector(
      Provider<MessageDialog> messageDialogAndMsgDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SignUpErrorMsg> errorMsgProvider,
      Provider<LoginNavigationController> loginNavigationControllerProvider,
      Provider<AppPreferenceManager> prefManagerProvider,
      Provider<Validation> validationProvider,
      Provider<SignUp> signUpProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.messageDialogAndMsgDialogProvider = messageDialogAndMsgDialogProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorMsgProvider = errorMsgProvider;
    this.loginNavigationControllerProvider = loginNavigationControllerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.validationProvider = validationProvider;
    this.signUpProvider = signUpProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  public static MembersInjector<SignupFragment> create(
      Provider<MessageDialog> messageDialogAndMsgDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SignUpErrorMsg> errorMsgProvider,
      Provider<LoginNavigationController> loginNavigationControllerProvider,
      Provider<AppPreferenceManager> prefManagerProvider,
      Provider<Validation> validationProvider,
      Provider<SignUp> signUpProvider,
      Provider<LoginHelper> loginHelperProvider) {
    // Returns the injector typed as the MembersInjector interface, so callers only see
    // injectMembers.
    return new SignupFragment_MembersInjector(messageDialogAndMsgDialogProvider, viewModelFactoryProvider, errorMsgProvider, loginNavigationControllerProvider, prefManagerProvider, validationProvider, signUpProvider, loginHelperProvider);
  }

  @Override
  public void injectMembers(SignupFragment instance) {
    // The base-class field is set before any subclass field.
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogAndMsgDialogProvider.get());
    // Writes the fragment's own messageDialog field, which hides the base-class field of the same
    // name.
    injectMessageDialog(instance, messageDialogAndMsgDialogProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The provider is named errorMsgProvider, but its value lands in the signUpErrorMsg field.
    injectSignUpErrorMsg(instance, errorMsgProvider.get());
    // A LoginNavigationController is stored in the field named navigationController.
    injectNavigationController(instance, loginNavigationControllerProvider.get());
    // The value from prefManagerProvider is stored in the field named preferenceManager.
    injectPreferenceManager(instance, prefManagerProvider.get());
    injectValidation(instance, validationProvider.get());
    // The SignUp value goes into the field named signUpService, so the setter name follows the
    // field and not the type.
    injectSignUpService(instance, signUpProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
  }

  /**
   * Writes only the subclass field, and leaves the base-class one to BaseFragment_MembersInjector.
   */
  public static void injectMessageDialog(SignupFragment instance, MessageDialog msgDialog) {
    instance.messageDialog = msgDialog;
  }

  public static void injectViewModelFactory(SignupFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSignUpErrorMsg(SignupFragment instance, SignUpErrorMsg errorMsg) {
    instance.signUpErrorMsg = errorMsg;
  }

  public static void injectNavigationController(SignupFragment instance,
      LoginNavigationController loginNavigationController) {
    instance.navigationController = loginNavigationController;
  }

  public static void injectPreferenceManager(SignupFragment instance, AppPreferenceManager prefManager) {
    instance.preferenceManager = prefManager;
  }

  public static void injectValidation(SignupFragment instance, Validation validation) {
    instance.validation = validation;
  }

  public static void injectSignUpService(SignupFragment instance, SignUp signUp) {
    instance.signUpService = signUp;
  }

  public static void injectLoginHelper(SignupFragment instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }
}
