/*
 * Injects a ScanMainFragment with the message dialog, set through BaseFragment_MembersInjector,
 * and with its own preference manager. Both providers are stored at construction and read once
 * each when injectMembers runs.
 */
package com.teltelin.swagbucksmobile.view.home.shop;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import unnamed.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanMainFragment_MembersInjector implements MembersInjector<ScanMainFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public ScanMainFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<ScanMainFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new ScanMainFragment_MembersInjector(messageDialogProvider, preferenceManagerProvider);
  }

  /**
   * Sets the field directly with no null check, replacing any earlier value.
   */
  public static void injectPreferenceManager(ScanMainFragment instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  /**
   * Fills the base-fragment field before the subclass field.
   */
  @Override
  public void injectMembers(ScanMainFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }
}
