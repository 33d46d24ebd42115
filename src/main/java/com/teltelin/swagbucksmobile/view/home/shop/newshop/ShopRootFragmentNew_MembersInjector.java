/*
 * Dagger members injector for ShopRootFragmentNew: injectMembers gives a dialog to
 * BaseFragment_MembersInjector and then writes a preference manager into the fragment's
 * appPreferenceManager field. Since bindView reads that field at once, injection has to finish
 * before bindView runs.
 */
package com.teltelin.swagbucksmobile.view.home.shop.newshop;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import unnamed.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopRootFragmentNew_MembersInjector implements MembersInjector<ShopRootFragmentNew> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> prefManagerProvider;

  public ShopRootFragmentNew_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> prefManagerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<ShopRootFragmentNew> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> prefManagerProvider) {
    return new ShopRootFragmentNew_MembersInjector(messageDialogProvider, prefManagerProvider);
  }

  @Override
  public void injectMembers(ShopRootFragmentNew instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    // Direct write through the static method below, so appPreferenceManager must stay visible to
    // this package; the provider is asked for a value on every injection.
    injectAppPreferenceManager(instance, prefManagerProvider.get());
  }

  public static void injectAppPreferenceManager(ShopRootFragmentNew instance,
      AppPreferenceManager prefManager) {
    instance.appPreferenceManager = prefManager;
  }
}
