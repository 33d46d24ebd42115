/*
 * Fills seven injectable fields of a SplashFragment from six providers. injectMembers reads each
 * provider and passes the value to a static setter that assigns one field. The message dialog goes
 * through BaseFragment_MembersInjector, since that field belongs to the base class. One
 * AppPreferenceManager provider feeds both prefManager and preferenceManager.
 */
package com.teltelin.swagbucksmobile.view.splash;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.DenyPermissionAlertMsg;
import com.teltelin.swagbucksmobile.utils.GoogleAdvertisersId;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.ads.gimbal.adjust.AdjustCallSetup;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import unnamed.MessageDialog;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AdjustCallSetup> adjustCallSetupProvider;

  private final Provider<DenyPermissionAlertMsg> denyPermissionProvider;

  /**
   * Shared by two fields, so the constructor and create take one provider for both prefManager and
   * preferenceManager.
   */
  private final Provider<AppPreferenceManager> prefManagerAndPreferenceManagerProvider;

  private final Provider<GoogleAdvertisersId> googleAdvertisersIdProvider;

  /**
   * Arguments are stored in order and must not be swapped. The two AppPreferenceManager-typed or
   * similarly typed slots are matched by position only.
   */
  public SplashFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdjustCallSetup> adjustCallSetupProvider,
      Provider<DenyPermissionAlertMsg> denyPermissionProvider,
      Provider<AppPreferenceManager> prefManagerAndPreferenceManagerProvider,
      Provider<GoogleAdvertisersId> googleAdvertisersIdProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adjustCallSetupProvider = adjustCallSetupProvider;
    this.denyPermissionProvider = denyPermissionProvider;
    this.prefManagerAndPreferenceManagerProvider = prefManagerAndPreferenceManagerProvider;
    this.googleAdvertisersIdProvider = googleAdvertisersIdProvider;
  }

  /**
   * Same argument order as the constructor; returns a new injector on every call with no caching.
   */
  public static MembersInjector<SplashFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdjustCallSetup> adjustCallSetupProvider,
      Provider<DenyPermissionAlertMsg> denyPermissionProvider,
      Provider<AppPreferenceManager> prefManagerAndPreferenceManagerProvider,
      Provider<GoogleAdvertisersId> googleAdvertisersIdProvider) {
    return new SplashFragment_MembersInjector(messageDialogProvider, viewModelFactoryProvider, adjustCallSetupProvider, denyPermissionProvider, prefManagerAndPreferenceManagerProvider, googleAdvertisersIdProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // Runs first so the base-class field is in place before any subclass field.
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdjustCallSetup(instance, adjustCallSetupProvider.get());
    injectDenyPermission(instance, denyPermissionProvider.get());
    // get() is called once here and again on the next line. The two fields hold the same object
    // only if the provider returns the same instance each time, for example when it is scoped;
    // otherwise they hold two separate managers.
    injectPrefManager(instance, prefManagerAndPreferenceManagerProvider.get());
    injectPreferenceManager(instance, prefManagerAndPreferenceManagerProvider.get());
    injectGoogleAdvertisersId(instance, googleAdvertisersIdProvider.get());
  }

  /**
   * Each setter below writes a field of the fragment directly, so those fields must stay
   * accessible from this package. Callers may also use a setter alone to set a single field.
   */
  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.splash.SplashFragment.adjustCallSetup")
  public static void injectAdjustCallSetup(SplashFragment instance,
      AdjustCallSetup adjustCallSetup) {
    instance.adjustCallSetup = adjustCallSetup;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.splash.SplashFragment.denyPermission")
  public static void injectDenyPermission(SplashFragment instance,
      DenyPermissionAlertMsg denyPermission) {
    instance.denyPermission = denyPermission;
  }

  /**
   * Writes only prefManager; preferenceManager is set by injectPreferenceManager.
   */
  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.splash.SplashFragment.prefManager")
  public static void injectPrefManager(SplashFragment instance, AppPreferenceManager prefManager) {
    instance.prefManager = prefManager;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.splash.SplashFragment.googleAdvertisersId")
  public static void injectGoogleAdvertisersId(SplashFragment instance,
      GoogleAdvertisersId googleAdvertisersId) {
    instance.googleAdvertisersId = googleAdvertisersId;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.splash.SplashFragment.viewModelFactory")
  public static void injectViewModelFactory(SplashFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.splash.SplashFragment.preferenceManager")
  public static void injectPreferenceManager(SplashFragment instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
