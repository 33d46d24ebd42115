/*
 * Fills the injected MessageDialog fields of a DiscoverOfferFragment from one provider kept since
 * construction. injectMembers first sets the field inherited from the base fragment through
 * BaseFragment_MembersInjector, then sets offerMessageDialog through injectMMessageDialog.
 */
package com.teltelin.swagbucksmobile.view.home.discover;

import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverOfferFragment_MembersInjector
    implements MembersInjector<DiscoverOfferFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  public DiscoverOfferFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider) {
    this.messageDialogProvider = messageDialogProvider;
  }

  public static MembersInjector<DiscoverOfferFragment> create(
      Provider<MessageDialog> messageDialogProvider) {
    return new DiscoverOfferFragment_MembersInjector(messageDialogProvider);
  }

  @Override
  public void injectMembers(DiscoverOfferFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    // Provider.get() is called once for each field, so whether both fields hold the same dialog
    // depends on the provider's scoping.
    injectMMessageDialog(instance, messageDialogProvider.get());
  }

  public static void injectMMessageDialog(DiscoverOfferFragment instance,
      MessageDialog offerMessageDialog) {
    instance.offerMessageDialog = offerMessageDialog;
  }
}
