/*
 * Creates InAppWebViewWrapper instances for Dagger. Each wrapper is built with its no-argument
 * constructor and then receives a MessageDialog and an AppPreferenceManager through the static
 * injection methods of InAppWebViewWrapper_MembersInjector. Both providers are resolved again on
 * each get call.
 */
package com.teltelin.swagbucksmobile.view.termsprivacy;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppWebViewWrapper_Factory implements Factory<InAppWebViewWrapper> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> mPrefProvider;

  public InAppWebViewWrapper_Factory(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> mPrefProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.mPrefProvider = mPrefProvider;
  }

  @Override
  public InAppWebViewWrapper get() {
    return provideInstance(messageDialogProvider, mPrefProvider);
  }

  public static InAppWebViewWrapper_Factory create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> mPrefProvider) {
    return new InAppWebViewWrapper_Factory(messageDialogProvider, mPrefProvider);
  }

  /**
   * Returns a wrapper with neither field filled, so the caller must inject messageDialog before
   * the wrapper shows any dialog.
   */
  public static InAppWebViewWrapper newInAppWebViewWrapper() {
    return new InAppWebViewWrapper();
  }

  public static InAppWebViewWrapper provideInstance(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> mPrefProvider) {
    // Construction comes first and field injection second; the injected fields are public so that
    // the injector can assign them directly.
    InAppWebViewWrapper instance = new InAppWebViewWrapper();
    InAppWebViewWrapper_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    InAppWebViewWrapper_MembersInjector.injectMPref(instance, mPrefProvider.get());
    return instance;
  }
}
