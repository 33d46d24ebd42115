/*
 * Fills the injected fields of an InviteFriendFragment from four providers. The constructor or
 * create only stores the providers, and none is read until injectMembers runs. injectMembers takes
 * one value from a provider per field and passes it to a static setter. It sets the base
 * fragment's message dialog first, then the fragment's own fields. One provider feeds two fields:
 * the base class dialog and the fragment's messageDialog. The static setters can also be called
 * alone to assign a single field.
 */
package com.teltelin.swagbucksmobile.view.home.fragment;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.DenyPermissionAlertMsg;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;
import com.teltelin.swagbucksmobile.view.welcome.ViewPagerAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFriendFragment_MembersInjector implements MembersInjector<InviteFriendFragment> {
  /**
   * Read twice per injection, once for the base fragment's dialog and once for this fragment's
   * messageDialog field.
   */
  private final Provider<MessageDialog> dialogAndMessageDialogProvider;

  private final Provider<ViewPagerAdapter> adapterProvider;

  private final Provider<DenyPermissionAlertMsg> denyPermissionProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public InviteFriendFragment_MembersInjector(
      Provider<MessageDialog> dialogAndMessageDialogProvider,
      Provider<ViewPagerAdapter> adapterProvider,
      Provider<DenyPermissionAlertMsg> denyPermissionProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.dialogAndMessageDialogProvider = dialogAndMessageDialogProvider;
    this.adapterProvider = adapterProvider;
    this.denyPermissionProvider = denyPermissionProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Builds the same injector as the constructor; nothing is pulled from the providers at this
   * point.
   */
  public static MembersInjector<InviteFriendFragment> create(
      Provider<MessageDialog> dialogAndMessageDialogProvider,
      Provider<ViewPagerAdapter> adapterProvider,
      Provider<DenyPermissionAlertMsg> denyPermissionProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new InviteFriendFragment_MembersInjector(
        dialogAndMessageDialogProvider,
        adapterProvider,
        denyPermissionProvider,
        preferenceManagerProvider);
  }

  @Override
  public void injectMembers(InviteFriendFragment instance) {
    // The base fragment member is set before the subclass fields. This get() and the one two lines
    // below are separate calls, so the two dialog fields share one object only if the provider
    // returns the same instance each time.
    BaseFragment_MembersInjector.injectMessageDialog(instance, dialogAndMessageDialogProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectDenyPermission(instance, denyPermissionProvider.get());
    injectDialog(instance, dialogAndMessageDialogProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  /**
   * Each setter is a plain write to a public field with no null check, so a null value is stored
   * as is.
   */
  public static void injectAdapter(InviteFriendFragment instance, ViewPagerAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectDenyPermission(InviteFriendFragment instance,
      DenyPermissionAlertMsg denyPermission) {
    instance.denyPermissionAlertMsg = denyPermission;
  }

  public static void injectDialog(InviteFriendFragment instance, MessageDialog dialog) {
    instance.messageDialog = dialog;
  }

  public static void injectPreferenceManager(InviteFriendFragment instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
