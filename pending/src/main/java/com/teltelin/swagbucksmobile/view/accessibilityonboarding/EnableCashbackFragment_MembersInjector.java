/*
 * Fills EnableCashbackFragment's only injected field, the message dialog inherited from
 * BaseFragment, through BaseFragment_MembersInjector's static setter. Each injectMembers call
 * takes one value from the provider.
 */
package com.teltelin.swagbucksmobile.view.accessibilityonboarding;

import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnableCashbackFragment_MembersInjector implements MembersInjector<EnableCashbackFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  public EnableCashbackFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider) {
    this.messageDialogProvider = messageDialogProvider;
  }

  public static MembersInjector<EnableCashbackFragment> create(
      Provider<MessageDialog> messageDialogProvider) {
    // Equivalent to the constructor: the provider is kept for later and not called here.
    return new EnableCashbackFragment_MembersInjector(messageDialogProvider);
  }

  @Override
  public void injectMembers(EnableCashbackFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
  }
}
