/*
 * Sets the MessageDialog field of a SponsorPayListAdapter from the provider kept since
 * construction; injectMembers takes one dialog per call and hands it to the static
 * injectMessageDialog, which writes the field directly.
 */
package com.teltelin.swagbucksmobile.view.home.adapter;

import unnamed.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SponsorPayListAdapter_MembersInjector implements MembersInjector<SponsorPayListAdapter> {
  private final Provider<MessageDialog> messageDialogProvider;

  public SponsorPayListAdapter_MembersInjector(Provider<MessageDialog> messageDialogProvider) {
    this.messageDialogProvider = messageDialogProvider;
  }

  public static MembersInjector<SponsorPayListAdapter> create(
      Provider<MessageDialog> messageDialogProvider) {
    return new SponsorPayListAdapter_MembersInjector(messageDialogProvider);
  }

  @Override
  public void injectMembers(SponsorPayListAdapter instance) {
    injectMessageDialog(instance, messageDialogProvider.get());
  }

  /**
   * Static so a caller that already holds a dialog can set the field without a provider.
   */
  public static void injectMessageDialog(SponsorPayListAdapter instance,
      MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }
}
