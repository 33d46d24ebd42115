package com.teltelin.swagbucksmobile.view.splash;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.DenyPermissionAlertMsg;
import com.teltelin.swagbucksmobile.utils.GoogleAdvertisersId;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.ads.gimbal.adjust.AdjustCallSetup;
import com.teltelin.swagbucksmobile.view.common.LoginHelper;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;
import com.teltelin.swagbucksmobile.view.common.SignUpErrorMsg;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the SplashFragment fields, including the one it inherits from BaseFragment, from Dagger
 * providers.
 */
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AdjustCallSetup> adjustCallSetupProvider;

  private final Provider<DenyPermissionAlertMsg> denyPermissionProvider;

  /**
   * One provider supplies both prefManager and preferenceManager, which is why its name joins the
   * two field names.
   */
  private final Provider<AppPreferenceManager> prefManagerAndPreferenceManagerProvider;

  private final Provider<SignUpErrorMsg> errorMsgProvider;

  private final Provider<LoginHelper> loginProvider;

  private final Provider<GoogleAdvertisersId> googleAdvertisersIdProvider;

  public SplashFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdjustCallSetup> adjustCallSetupProvider,
      Provider<DenyPermissionAlertMsg> denyPermissionProvider,
      Provider<AppPreferenceManager> prefManagerAndPreferenceManagerProvider,
      Provider<SignUpErrorMsg> errorMsgProvider, Provider<LoginHelper> loginProvider,
      Provider<GoogleAdvertisersId> googleAdvertisersIdProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adjustCallSetupProvider = adjustCallSetupProvider;
    this.denyPermissionProvider = denyPermissionProvider;
    this.prefManagerAndPreferenceManagerProvider = prefManagerAndPreferenceManagerProvider;
    this.errorMsgProvider = errorMsgProvider;
    this.loginProvider = loginProvider;
    this.googleAdvertisersIdProvider = googleAdvertisersIdProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdjustCallSetup> adjustCallSetupProvider,
      Provider<DenyPermissionAlertMsg> denyPermissionProvider,
      Provider<AppPreferenceManager> prefManagerAndPreferenceManagerProvider,
      Provider<SignUpErrorMsg> errorMsgProvider, Provider<LoginHelper> loginProvider,
      Provider<GoogleAdvertisersId> googleAdvertisersIdProvider) {
    return new SplashFragment_MembersInjector(messageDialogProvider, viewModelFactoryProvider, adjustCallSetupProvider, denyPermissionProvider, prefManagerAndPreferenceManagerProvider, errorMsgProvider, loginProvider, googleAdvertisersIdProvider);
  }

  /**
   * messageDialogProvider is asked twice: once for the BaseFragment field and once for
   * SplashFragment's own messageDialog. The two can hold different objects unless the provider is
   * scoped.
   */
  @Override
  public void injectMembers(SplashFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdjustCallSetup(instance, adjustCallSetupProvider.get());
    injectMessageDialog(instance, messageDialogProvider.get());
    injectDenyPermission(instance, denyPermissionProvider.get());
    // prefManager and preferenceManager are filled by separate get() calls on the same provider,
    // not by reusing one fetched value.
    injectPrefManager(instance, prefManagerAndPreferenceManagerProvider.get());
    injectErrorMsg(instance, errorMsgProvider.get());
    injectLogin(instance, loginProvider.get());
    injectPreferenceManager(instance, prefManagerAndPreferenceManagerProvider.get());
    injectGoogleAdvertisersId(instance, googleAdvertisersIdProvider.get());
  }

  public static void injectAdjustCallSetup(SplashFragment instance,
      AdjustCallSetup adjustCallSetup) {
    instance.adjustCallSetup = adjustCallSetup;
  }

  public static void injectDenyPermission(SplashFragment instance,
      DenyPermissionAlertMsg denyPermission) {
    instance.denyPermission = denyPermission;
  }

  public static void injectPrefManager(SplashFragment instance, AppPreferenceManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectErrorMsg(SplashFragment instance, SignUpErrorMsg errorMsg) {
    instance.errorMsg = errorMsg;
  }

  public static void injectLogin(SplashFragment instance, LoginHelper login) {
    instance.login = login;
  }

  public static void injectGoogleAdvertisersId(SplashFragment instance,
      GoogleAdvertisersId googleAdvertisersId) {
    instance.googleAdvertisersId = googleAdvertisersId;
  }

  /**
   * This sets the field seen through SplashFragment, apart from the BaseFragment call made at the
   * start of injectMembers.
   */
  public static void injectMessageDialog(SplashFragment instance, MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectViewModelFactory(SplashFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferenceManager(SplashFragment instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
