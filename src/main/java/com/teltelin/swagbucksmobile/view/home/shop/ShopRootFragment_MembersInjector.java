/*
 * Dagger members injector for ShopRootFragment. injectMembers passes a MessageDialog to
 * BaseFragment_MembersInjector for the base fragment, then sets the fragment's prefManager field.
 * prefManager must be set before bindView runs, because bindView reads the country code and
 * onboarding flags from it.
 */
package com.teltelin.swagbucksmobile.view.home.shop;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import unnamed.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopRootFragment_MembersInjector implements MembersInjector<ShopRootFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> prefManagerProvider;

  public ShopRootFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> prefManagerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<ShopRootFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> prefManagerProvider) {
    return new ShopRootFragment_MembersInjector(messageDialogProvider, prefManagerProvider);
  }

  @Override
  public void injectMembers(ShopRootFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    // Read after the base-class injection, and only once per call.
    injectPrefManager(instance, prefManagerProvider.get());
  }

  /**
   * A plain field write, which works because prefManager is public on the fragment.
   */
  public static void injectPrefManager(ShopRootFragment instance,
      AppPreferenceManager prefManager) {
    instance.prefManager = prefManager;
  }
}
