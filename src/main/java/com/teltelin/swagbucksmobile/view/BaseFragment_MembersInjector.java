/*
 * Sets BaseFragment's messageDialog field from a provider, with one get() per injectMembers call.
 */
package com.teltelin.swagbucksmobile.view;

import unnamed.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  public BaseFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider) {
    this.messageDialogProvider = messageDialogProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<MessageDialog> messageDialogProvider) {
    return new BaseFragment_MembersInjector(messageDialogProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectMessageDialog(instance, messageDialogProvider.get());
  }

  /**
   * Public and static so that injectors for subclasses, such as ShopBaseFragment,
   * BrowserCompatibility and EnableCashbackFragment, can set the inherited field through it. The
   * field must stay visible to this package.
   */
  public static void injectMessageDialog(BaseFragment instance, MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }
}
