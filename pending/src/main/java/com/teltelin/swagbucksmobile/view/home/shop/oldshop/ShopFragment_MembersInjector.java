package com.teltelin.swagbucksmobile.view.home.shop.oldshop;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;
import com.teltelin.swagbucksmobile.view.common.TabHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of ShopFragment from their providers when injectMembers is called.
 */
public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> appPreferenceManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TabHelper> tabHelperProvider;

  public ShopFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TabHelper> tabHelperProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.appPreferenceManagerProvider = appPreferenceManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.tabHelperProvider = tabHelperProvider;
  }

  public static MembersInjector<ShopFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TabHelper> tabHelperProvider) {
    return new ShopFragment_MembersInjector(messageDialogProvider, appPreferenceManagerProvider, viewModelFactoryProvider, tabHelperProvider);
  }

  /**
   * The message dialog and preference providers are each asked twice. If they are unscoped, the
   * two fields they set may hold different instances.
   */
  @Override
  public void injectMembers(ShopFragment instance) {
    // The base class field is set first, then this class's fields.
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectPreferenceManager(instance, appPreferenceManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // This sets the dialog field of ShopFragment, separate from the one set by BaseFragment.
    injectMMessageDialog(instance, messageDialogProvider.get());
    injectAppPreferenceManager(instance, appPreferenceManagerProvider.get());
    injectTabHelper(instance, tabHelperProvider.get());
  }

  public static void injectAppPreferenceManager(ShopFragment instance,
      AppPreferenceManager appPreferenceManager) {
    instance.appPreferenceManager = appPreferenceManager;
  }

  public static void injectMMessageDialog(ShopFragment instance, MessageDialog mMessageDialog) {
    instance.messageDialog = mMessageDialog;
  }

  public static void injectPreferenceManager(ShopFragment instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectTabHelper(ShopFragment instance, TabHelper tabHelper) {
    instance.tabHelper = tabHelper;
  }

  public static void injectViewModelFactory(ShopFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
