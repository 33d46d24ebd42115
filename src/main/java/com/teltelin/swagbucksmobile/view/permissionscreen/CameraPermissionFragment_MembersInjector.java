/*
 * Fills a CameraPermissionFragment's three injectable fields from providers captured by create or
 * the constructor. injectMembers calls get() once on each provider. It hands the message dialog to
 * BaseFragment_MembersInjector, then sets the fragment's own preference manager and
 * deny-permission helper. The fragment's bindView uses the preference manager to record that the
 * screen was shown and to copy the session. Each static setter writes one field, so a single
 * dependency can be injected on its own.
 */
package com.teltelin.swagbucksmobile.view.permissionscreen;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.DenyPermissionAlertMsg;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import unnamed.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class CameraPermissionFragment_MembersInjector implements MembersInjector<CameraPermissionFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> appPreferenceManagerProvider;

  private final Provider<DenyPermissionAlertMsg> denyPermissionProvider;

  public CameraPermissionFragment_MembersInjector(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider,
      Provider<DenyPermissionAlertMsg> denyPermissionProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.appPreferenceManagerProvider = appPreferenceManagerProvider;
    this.denyPermissionProvider = denyPermissionProvider;
  }

  public static MembersInjector<CameraPermissionFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider,
      Provider<DenyPermissionAlertMsg> denyPermissionProvider) {
    return new CameraPermissionFragment_MembersInjector(messageDialogProvider, appPreferenceManagerProvider, denyPermissionProvider);
  }

  @Override
  public void injectMembers(CameraPermissionFragment instance) {
    // The base-class field is filled first, then the two fields declared on
    // CameraPermissionFragment.
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectAppPreferenceManager(instance, appPreferenceManagerProvider.get());
    injectDenyPermissionAlertMsg(instance, denyPermissionProvider.get());
  }

  public static void injectAppPreferenceManager(CameraPermissionFragment instance,
      AppPreferenceManager appPreferenceManager) {
    instance.appPreferenceManager = appPreferenceManager;
  }

  /**
   * The provider is named denyPermissionProvider, but its value goes into denyPermissionAlertMsg,
   * the field the fragment calls in onPermissionNeverAsk.
   */
  public static void injectDenyPermissionAlertMsg(CameraPermissionFragment instance,
      DenyPermissionAlertMsg denyPermission) {
    instance.denyPermissionAlertMsg = denyPermission;
  }
}
