/*
 * Fills FragmentDeals' message dialog from a Dagger provider, first through
 * BaseFragment_MembersInjector and then through its own static setter, calling the provider once
 * for each.
 */
package com.teltelin.swagbucksmobile.view.home.shop.deals;

import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentDeals_MembersInjector implements MembersInjector<FragmentDeals> {
  private final Provider<MessageDialog> messageDialogProvider;

  public FragmentDeals_MembersInjector(Provider<MessageDialog> messageDialogProvider) {
    this.messageDialogProvider = messageDialogProvider;
  }

  public static MembersInjector<FragmentDeals> create(
      Provider<MessageDialog> messageDialogProvider) {
    return new FragmentDeals_MembersInjector(messageDialogProvider);
  }

  public static void injectMessageDialog(FragmentDeals instance, MessageDialog messageDialog) {
    // A direct field write, so messageDialog must be accessible from this package.
    instance.messageDialog = messageDialog;
  }

  @Override
  public void injectMembers(FragmentDeals instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    // Runs after the base-fragment injection, so this assignment is the later of the two.
    injectMessageDialog(instance, messageDialogProvider.get());
  }
}
