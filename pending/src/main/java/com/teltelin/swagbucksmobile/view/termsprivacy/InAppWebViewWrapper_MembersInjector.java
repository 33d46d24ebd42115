/*
 * Fills the two @Inject fields, messageDialog and preferenceManager, of an InAppWebViewWrapper
 * that is already constructed. injectMembers pulls a fresh value from each provider and passes it
 * to the static setters, which InAppWebViewWrapper_Factory also calls right after construction.
 */
package com.teltelin.swagbucksmobile.view.termsprivacy;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InAppWebViewWrapper_MembersInjector implements MembersInjector<InAppWebViewWrapper> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> mPrefProvider;

  public InAppWebViewWrapper_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> mPrefProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<InAppWebViewWrapper> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> mPrefProvider) {
    return new InAppWebViewWrapper_MembersInjector(messageDialogProvider, mPrefProvider);
  }

  @Override
  public void injectMembers(InAppWebViewWrapper instance) {
    injectMessageDialog(instance, messageDialogProvider.get());
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectMessageDialog(InAppWebViewWrapper instance,
      MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  /**
   * This sets the public preferenceManager field, so that field has to stay public and keep its
   * type for this assignment to compile.
   */
  public static void injectMPref(InAppWebViewWrapper instance,
      AppPreferenceManager mPref) {
    instance.preferenceManager = mPref;
  }
}
