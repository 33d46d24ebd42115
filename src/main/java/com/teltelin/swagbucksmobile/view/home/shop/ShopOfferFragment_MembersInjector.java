/*
 * Dagger members injector for ShopOfferFragment whose only step takes a MessageDialog from the
 * provider and passes it to BaseFragment_MembersInjector. This injector writes no other fields on
 * the fragment.
 */
package com.teltelin.swagbucksmobile.view.home.shop;

import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import unnamed.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopOfferFragment_MembersInjector
    implements MembersInjector<ShopOfferFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  public ShopOfferFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider) {
    this.messageDialogProvider = messageDialogProvider;
  }

  public static MembersInjector<ShopOfferFragment> create(
      Provider<MessageDialog> messageDialogProvider) {
    return new ShopOfferFragment_MembersInjector(messageDialogProvider);
  }

  @Override
  public void injectMembers(ShopOfferFragment instance) {
    // A single get() call per injection; nothing else on the fragment is set here.
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
  }
}
