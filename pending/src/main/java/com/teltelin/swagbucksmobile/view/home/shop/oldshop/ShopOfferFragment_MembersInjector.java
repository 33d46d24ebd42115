/*
 * Hands the injected message dialog to a ShopOfferFragment. The fragment has no injected fields of
 * its own, so each injection only fills the base fragment's message dialog from the provider.
 */
package com.teltelin.swagbucksmobile.view.home.shop.oldshop;

import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopOfferFragment_MembersInjector implements MembersInjector<ShopOfferFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  public ShopOfferFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider) {
    this.messageDialogProvider = messageDialogProvider;
  }

  public static MembersInjector<ShopOfferFragment> create(
      Provider<MessageDialog> messageDialogProvider) {
    // Each call builds a new injector around the given provider.
    return new ShopOfferFragment_MembersInjector(messageDialogProvider);
  }

  @Override
  public void injectMembers(ShopOfferFragment instance) {
    // Each injection takes a fresh value from the provider and sets it through the base fragment's
    // injector.
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
  }
}
