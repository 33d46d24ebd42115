/*
 * Fills ShopBaseFragment's inherited message dialog by calling BaseFragment_MembersInjector's
 * static setter with one value from the provider per injectMembers call; this injector sets no
 * other field.
 */
package com.teltelin.swagbucksmobile.view;

import unnamed.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopBaseFragment_MembersInjector implements MembersInjector<ShopBaseFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  public ShopBaseFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider) {
    this.messageDialogProvider = messageDialogProvider;
  }

  public static MembersInjector<ShopBaseFragment> create(
      Provider<MessageDialog> messageDialogProvider) {
    // Stores the provider only, so no MessageDialog is obtained until injectMembers.
    return new ShopBaseFragment_MembersInjector(messageDialogProvider);
  }

  @Override
  public void injectMembers(ShopBaseFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
  }
}
