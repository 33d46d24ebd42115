/*
 * Fills the injected fields of an OtherDiscoverFragment from two providers kept since
 * construction. injectMembers sets the MessageDialog declared on the base fragment through
 * BaseFragment_MembersInjector, then assigns the fragment's offerLauncher field through
 * injectMOfferLauncher. Each provider is asked for one value per injection.
 */
package com.teltelin.swagbucksmobile.view.home.discover;

import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherDiscoverFragment_MembersInjector
    implements MembersInjector<OtherDiscoverFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  public OtherDiscoverFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<OfferLauncher> offerLauncherProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.offerLauncherProvider = offerLauncherProvider;
  }

  public static MembersInjector<OtherDiscoverFragment> create(
      Provider<MessageDialog> messageDialogProvider, Provider<OfferLauncher> offerLauncherProvider) {
    return new OtherDiscoverFragment_MembersInjector(messageDialogProvider, offerLauncherProvider);
  }

  @Override
  public void injectMembers(OtherDiscoverFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectMOfferLauncher(instance, offerLauncherProvider.get());
  }

  /**
   * Static so a caller that already holds a launcher can set the package-visible offerLauncher
   * field directly, without a provider.
   */
  public static void injectMOfferLauncher(OtherDiscoverFragment instance,
      OfferLauncher offerLauncher) {
    instance.offerLauncher = offerLauncher;
  }
}
