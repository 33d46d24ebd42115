/*
 * Fills a ShopFragment's fields from Dagger providers. injectMembers first sets the base
 * fragment's message dialog, then the fragment's preference manager, view model factory, message
 * dialog and second preference manager, each through a static setter. The static setters write
 * public fields directly, so they can also be called on their own. Every value comes from a
 * separate provider.get call, so whether the two preference managers or the two message dialogs
 * share an instance depends on how those providers are scoped.
 */
package com.teltelin.swagbucksmobile.view.home.shop.oldshop;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import unnamed.MessageDialog;
// WAITS-TabHelper: import com.teltelin.swagbucksmobile.view.common.TabHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  /**
   * Used twice per injection: once for the base fragment and once for this fragment's own field.
   */
  private final Provider<MessageDialog> messageDialogProvider;

  /**
   * Feeds both the preferenceManager and appPreferenceManager fields.
   */
  private final Provider<AppPreferenceManager> appPreferenceManagerProvider;

  /**
   * Its value fills the viewModelFactory field, which has no injection annotation on the fragment
   * itself.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

// WAITS-TabHelper:   private final Provider<TabHelper> tabHelperProvider;

  public ShopFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
// WAITS-TabHelper:       Provider<TabHelper> tabHelperProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.appPreferenceManagerProvider = appPreferenceManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
// WAITS-TabHelper:     this.tabHelperProvider = tabHelperProvider;
  }

  /**
   * Each call builds a new injector that holds the three providers.
   */
  public static MembersInjector<ShopFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
// WAITS-TabHelper:       Provider<TabHelper> tabHelperProvider) {
    return new ShopFragment_MembersInjector(messageDialogProvider, appPreferenceManagerProvider, viewModelFactoryProvider);
// WAITS-TabHelper:     return new ShopFragment_MembersInjector(messageDialogProvider, appPreferenceManagerProvider, viewModelFactoryProvider, tabHelperProvider);
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    // The base class injection runs first, then the subclass's own fields.
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectPreferenceManager(instance, appPreferenceManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Each get call here may return a different instance from the one used for the base class.
    injectMessageDialog(instance, messageDialogProvider.get());
    // A second provider call, so this field may hold a different instance from preferenceManager.
    injectAppPreferenceManager(instance, appPreferenceManagerProvider.get());
// WAITS-TabHelper:     injectTabHelper(instance, tabHelperProvider.get());
  }

  public static void injectAppPreferenceManager(ShopFragment instance,
      AppPreferenceManager appPreferenceManager) {
    // Plain field write; it is not checked for null.
    instance.appPreferenceManager = appPreferenceManager;
  }

  public static void injectMessageDialog(ShopFragment instance, MessageDialog mMessageDialog) {
    // Writes ShopFragment's own messageDialog field, separate from the base fragment's.
    instance.messageDialog = mMessageDialog;
  }

  public static void injectPreferenceManager(ShopFragment instance,
      AppPreferenceManager preferenceManager) {
    // This is the manager that UpdateUI and getStores use for the "cache_Time" entry.
    instance.preferenceManager = preferenceManager;
  }

// WAITS-TabHelper:   public static void injectTabHelper(ShopFragment instance, TabHelper tabHelper) {
// WAITS-TabHelper:     instance.tabHelper = tabHelper;
// WAITS-TabHelper:   }

  public static void injectViewModelFactory(ShopFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns the factory, although bindView builds its view models with ViewModelProvider(this)
    // and not with this factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
