/*
 * Fills OpenPermissionFragment's injected fields. The message dialog inherited from BaseFragment
 * goes through BaseFragment_MembersInjector, then the fragment's public preferenceManager is set
 * from the second provider. Base-class injection runs first, so the fragment's own field is
 * written last.
 */
package com.teltelin.swagbucksmobile.view.accessibilityonboarding;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenPermissionFragment_MembersInjector implements MembersInjector<OpenPermissionFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  /**
   * Supplies the value written to the fragment's preferenceManager field.
   */
  private final Provider<AppPreferenceManager> mPreferenceManagerProvider;

  public OpenPermissionFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> mPreferenceManagerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
  }

  public static MembersInjector<OpenPermissionFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> mPreferenceManagerProvider) {
    return new OpenPermissionFragment_MembersInjector(messageDialogProvider, mPreferenceManagerProvider);
  }

  @Override
  public void injectMembers(OpenPermissionFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
  }

  /**
   * Writes the public field directly and can be called with any value, without a provider.
   */
  public static void injectMPreferenceManager(OpenPermissionFragment instance,
      AppPreferenceManager mPreferenceManager) {
    instance.preferenceManager = mPreferenceManager;
  }
}
