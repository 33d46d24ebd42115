/*
 * Fills a ShopFeaturedStoresFragment's messageDialog, preferenceManager and viewModelFactory
 * fields from three Dagger providers. create or the constructor only stores the providers.
 * injectMembers then pulls a value from each one and writes it through the static inject methods,
 * which can also be used alone.
 */
package com.teltelin.swagbucksmobile.view.home.shop;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import unnamed.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopFeaturedStoresFragment_MembersInjector
    implements MembersInjector<ShopFeaturedStoresFragment> {
  /**
   * Read twice during each injection: once for BaseFragment_MembersInjector and once for the
   * fragment's own messageDialog.
   */
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public ShopFeaturedStoresFragment_MembersInjector(
      Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Equivalent to the constructor; providers are queried only in injectMembers.
   */
  public static MembersInjector<ShopFeaturedStoresFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new ShopFeaturedStoresFragment_MembersInjector(
        messageDialogProvider,
        viewModelFactoryProvider,
        preferenceManagerProvider);
  }

  public static void injectMessageDialog(ShopFeaturedStoresFragment instance,
      MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectPreferenceManager(ShopFeaturedStoresFragment instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectViewModelFactory(ShopFeaturedStoresFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The base-injector call comes first and the fragment's own messageDialog is set last. The two
   * share one object only if the provider returns the same instance on each get().
   */
  @Override
  public void injectMembers(ShopFeaturedStoresFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectMessageDialog(instance, messageDialogProvider.get());
  }
}
