/*
 * Fills BrowserCompatibility's only injected field, the message dialog it inherits from
 * BaseFragment. It reuses BaseFragment_MembersInjector's static setter and takes one value from
 * the provider per injectMembers call.
 */
package com.teltelin.swagbucksmobile.view.accessibilityonboarding;

import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowserCompatibility_MembersInjector implements MembersInjector<BrowserCompatibility> {
  private final Provider<MessageDialog> messageDialogProvider;

  public BrowserCompatibility_MembersInjector(Provider<MessageDialog> messageDialogProvider) {
    this.messageDialogProvider = messageDialogProvider;
  }

  public static MembersInjector<BrowserCompatibility> create(
      Provider<MessageDialog> messageDialogProvider) {
    // Stores the provider without calling it, so nothing is obtained until injectMembers.
    return new BrowserCompatibility_MembersInjector(messageDialogProvider);
  }

  @Override
  public void injectMembers(BrowserCompatibility instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
  }
}
