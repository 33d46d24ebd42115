/*
 * Dagger members injector for FragmentCoupons that reads its single message-dialog provider twice:
 * first through BaseFragment_MembersInjector, then through its own injectMessageDialog.
 */
package com.teltelin.swagbucksmobile.view.home.shop.coupons;

import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCoupons_MembersInjector implements MembersInjector<FragmentCoupons> {
  private final Provider<MessageDialog> messageDialogProvider;

  public FragmentCoupons_MembersInjector(Provider<MessageDialog> messageDialogProvider) {
    this.messageDialogProvider = messageDialogProvider;
  }

  public static MembersInjector<FragmentCoupons> create(
      Provider<MessageDialog> messageDialogProvider) {
    return new FragmentCoupons_MembersInjector(messageDialogProvider);
  }

  @Override
  public void injectMembers(FragmentCoupons instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    // Makes a second get() call, so with an unscoped provider this may be a different
    // MessageDialog from the one passed to the base injector.
    injectMessageDialog(instance, messageDialogProvider.get());
  }

  /**
   * A direct field write, so the field must be non-private and visible here.
   */
  public static void injectMessageDialog(FragmentCoupons instance, MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }
}
