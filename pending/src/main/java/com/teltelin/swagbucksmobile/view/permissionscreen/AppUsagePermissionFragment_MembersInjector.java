/*
 * Fills the injectable fields of an AppUsagePermissionFragment from two providers held since
 * construction. injectMembers asks each provider for one value. The message dialog goes through
 * the base-fragment injector, and the preference manager goes into the fragment's own field. The
 * static injectAppPreferenceManager can also be called on its own to set only that field.
 */
package com.teltelin.swagbucksmobile.view.permissionscreen;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class AppUsagePermissionFragment_MembersInjector implements MembersInjector<AppUsagePermissionFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> appPreferenceManagerProvider;

  public AppUsagePermissionFragment_MembersInjector(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.appPreferenceManagerProvider = appPreferenceManagerProvider;
  }

  public static MembersInjector<AppUsagePermissionFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider) {
    return new AppUsagePermissionFragment_MembersInjector(messageDialogProvider, appPreferenceManagerProvider);
  }

  @Override
  public void injectMembers(AppUsagePermissionFragment instance) {
    // Each call to injectMembers calls get() again, so whether two fragments share one dialog
    // depends on how the provider is scoped.
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectAppPreferenceManager(instance, appPreferenceManagerProvider.get());
  }

  public static void injectAppPreferenceManager(AppUsagePermissionFragment instance,
      AppPreferenceManager appPreferenceManager) {
    instance.appPreferenceManager = appPreferenceManager;
  }
}
