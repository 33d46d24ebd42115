/*
 * Wires a HomeShopFragment's message dialog, view-model factory and preference manager from three
 * providers. injectMembers calls each provider's get() and routes the value to the field through a
 * static setter. The message dialog is written twice: once through the base-class injector and
 * once through this class's own injectMessageDialog.
 */
package com.teltelin.swagbucksmobile.view.home.home;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeShopFragment_MembersInjector implements MembersInjector<HomeShopFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  /**
   * The parameter order here is dialog, factory, preferences. That differs from
   * HomeFragment_MembersInjector, so callers must match this signature and not that one.
   */
  public HomeShopFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<HomeShopFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new HomeShopFragment_MembersInjector(messageDialogProvider, viewModelFactoryProvider, preferenceManagerProvider);
  }

  /**
   * Assigns the messageDialog field as it resolves on a HomeShopFragment reference. It is the
   * second of the two messageDialog writes made in injectMembers.
   */
  public static void injectMessageDialog(HomeShopFragment instance, MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectViewModelFactory(HomeShopFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferenceManager(HomeShopFragment instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  @Override
  public void injectMembers(HomeShopFragment instance) {
    // Runs the base-class write first. The later injectMessageDialog call leaves the value from
    // the last get() in whatever field both writes resolve to.
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    // This is a separate messageDialogProvider.get() call, so the value written here comes from a
    // second provider request in the same injection.
    injectMessageDialog(instance, messageDialogProvider.get());
  }
}
