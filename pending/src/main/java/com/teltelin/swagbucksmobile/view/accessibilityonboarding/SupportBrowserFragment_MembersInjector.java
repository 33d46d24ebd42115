/*
 * Fills SupportBrowserFragment's one injected field, the message dialog inherited from
 * BaseFragment, by passing the provider's value through BaseFragment_MembersInjector. The fragment
 * declares no injected field of its own.
 */
package com.teltelin.swagbucksmobile.view.accessibilityonboarding;

import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportBrowserFragment_MembersInjector implements MembersInjector<SupportBrowserFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  public SupportBrowserFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider) {
    this.messageDialogProvider = messageDialogProvider;
  }

  public static MembersInjector<SupportBrowserFragment> create(
      Provider<MessageDialog> messageDialogProvider) {
    return new SupportBrowserFragment_MembersInjector(messageDialogProvider);
  }

  @Override
  public void injectMembers(SupportBrowserFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
  }
}
