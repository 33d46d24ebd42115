/*
 * Fills a ShopFavoriteStoresFragment's dialog, preference and view-model-factory fields from three
 * Dagger providers. create or the constructor only stores the providers. injectMembers then pulls
 * one value per field and writes it through the static inject methods, which can also be used
 * alone.
 */
package com.teltelin.swagbucksmobile.view.home.shop;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import unnamed.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopFavoriteStoresFragment_MembersInjector
    implements MembersInjector<ShopFavoriteStoresFragment> {
  /**
   * Read twice during each injection: once for BaseFragment_MembersInjector and once for the
   * fragment's own messageDialog field.
   */
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ShopFavoriteStoresFragment_MembersInjector(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Equivalent to the constructor; no provider is queried until injectMembers.
   */
  public static MembersInjector<ShopFavoriteStoresFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ShopFavoriteStoresFragment_MembersInjector(
        messageDialogProvider,
        preferenceManagerProvider,
        viewModelFactoryProvider);
  }

  public static void injectMessageDialog(ShopFavoriteStoresFragment instance,
      MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectPreferenceManager(ShopFavoriteStoresFragment instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectViewModelFactory(ShopFavoriteStoresFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The base-injector call comes first and the fragment's own fields follow. The two dialog fields
   * share one object only when the provider returns the same instance on each get().
   */
  @Override
  public void injectMembers(ShopFavoriteStoresFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectMessageDialog(instance, messageDialogProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
