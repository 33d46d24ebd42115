/*
 * Sets the two injected fields of a LocationPermissionFragment. The providers are stored at
 * construction. injectMembers calls get on each one, writing the base fragment's message dialog
 * through BaseFragment_MembersInjector before the fragment's own preference manager.
 */
package com.teltelin.swagbucksmobile.view.permissionscreen;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import unnamed.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationPermissionFragment_MembersInjector implements MembersInjector<LocationPermissionFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> appPreferenceManagerProvider;

  public LocationPermissionFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.appPreferenceManagerProvider = appPreferenceManagerProvider;
  }

  public static MembersInjector<LocationPermissionFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider) {
    return new LocationPermissionFragment_MembersInjector(messageDialogProvider, appPreferenceManagerProvider);
  }

  @Override
  public void injectMembers(LocationPermissionFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectAppPreferenceManager(instance, appPreferenceManagerProvider.get());
  }

  /**
   * Direct field assignment with no check. Passing null leaves the fragment without a preference
   * manager, and bindView then fails when it writes the shown flag.
   */
  public static void injectAppPreferenceManager(LocationPermissionFragment instance,
      AppPreferenceManager appPreferenceManager) {
    instance.appPreferenceManager = appPreferenceManager;
  }
}
