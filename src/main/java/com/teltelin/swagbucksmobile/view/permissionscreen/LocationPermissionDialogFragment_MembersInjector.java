/*
 * Sets the three injected fields of a LocationPermissionDialogFragment from stored providers.
 * Construction only keeps the providers. injectMembers then fetches each value with get and
 * assigns it: first the base fragment's message dialog through BaseFragment_MembersInjector, then
 * the deny-permission helper and the preference manager declared on the fragment itself.
 */
package com.teltelin.swagbucksmobile.view.permissionscreen;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.DenyPermissionAlertMsg;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import unnamed.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationPermissionDialogFragment_MembersInjector implements MembersInjector<LocationPermissionDialogFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<DenyPermissionAlertMsg> denyPermissionProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public LocationPermissionDialogFragment_MembersInjector(
      Provider<MessageDialog> messageDialogProvider,
      Provider<DenyPermissionAlertMsg> denyPermissionProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.denyPermissionProvider = denyPermissionProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Same as calling the constructor with the same three providers in the same order.
   */
  public static MembersInjector<LocationPermissionDialogFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<DenyPermissionAlertMsg> denyPermissionProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new LocationPermissionDialogFragment_MembersInjector(messageDialogProvider, denyPermissionProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(LocationPermissionDialogFragment instance) {
    // The base-class field is written before the subclass fields, matching the class hierarchy
    // order.
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectDenyPermission(instance, denyPermissionProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  /**
   * Assigns the public field directly with no null check; it can be called without building an
   * injector.
   */
  public static void injectDenyPermission(LocationPermissionDialogFragment instance,
      DenyPermissionAlertMsg denyPermission) {
    instance.denyPermission = denyPermission;
  }

  public static void injectPreferenceManager(LocationPermissionDialogFragment instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
