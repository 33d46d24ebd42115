/*
 * Fills a ShopFragment's injectable fields from four Dagger providers. A caller builds the
 * injector through create or the constructor, then calls injectMembers for each fragment.
 * injectMembers asks each provider for a value and writes it through the static inject methods.
 * The message-dialog provider and the preference provider each feed two fields, and each field
 * gets its own get() call. The static inject methods can also be called on their own to set a
 * single field.
 */
package com.teltelin.swagbucksmobile.view.home.shop;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;
import com.teltelin.swagbucksmobile.view.common.TabHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  /**
   * Supplies both the dialog handed to BaseFragment_MembersInjector and the fragment's own
   * mMessageDialog field.
   */
  private final Provider<MessageDialog> mMessageDialogAndMessageDialogProvider;

  /**
   * Feeds two fields, preferenceManager and appPreferenceManager, with a separate get() for each.
   */
  private final Provider<AppPreferenceManager> appPreferenceManagerAndPreferenceManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TabHelper> tabHelperProvider;

  public ShopFragment_MembersInjector(Provider<MessageDialog> mMessageDialogAndMessageDialogProvider,
      Provider<AppPreferenceManager> appPreferenceManagerAndPreferenceManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TabHelper> tabHelperProvider) {
    this.mMessageDialogAndMessageDialogProvider = mMessageDialogAndMessageDialogProvider;
    this.appPreferenceManagerAndPreferenceManagerProvider = appPreferenceManagerAndPreferenceManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.tabHelperProvider = tabHelperProvider;
  }

  /**
   * Same result as the constructor; the providers are only stored here, and nothing is fetched
   * until injectMembers runs.
   */
  public static MembersInjector<ShopFragment> create(
      Provider<MessageDialog> mMessageDialogAndMessageDialogProvider,
      Provider<AppPreferenceManager> appPreferenceManagerAndPreferenceManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TabHelper> tabHelperProvider) {
    return new ShopFragment_MembersInjector(
        mMessageDialogAndMessageDialogProvider,
        appPreferenceManagerAndPreferenceManagerProvider,
        viewModelFactoryProvider,
        tabHelperProvider);
  }

  /**
   * Writes straight into the fragment's field, so that field must be reachable from this package.
   */
  public static void injectAppPreferenceManager(ShopFragment instance,
      AppPreferenceManager appPreferenceManager) {
    instance.appPreferenceManager = appPreferenceManager;
  }

  public static void injectMMessageDialog(ShopFragment instance, MessageDialog mMessageDialog) {
    instance.mMessageDialog = mMessageDialog;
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

  /**
   * The BaseFragment_MembersInjector call runs first, then the fragment's own fields. Because
   * get() is called once per field, the two dialog fields hold one shared object only if that
   * provider returns the same instance on every call, and the same holds for the two preference
   * fields.
   */
  @Override
  public void injectMembers(ShopFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, mMessageDialogAndMessageDialogProvider.get());
    injectPreferenceManager(instance, appPreferenceManagerAndPreferenceManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMMessageDialog(instance, mMessageDialogAndMessageDialogProvider.get());
    injectAppPreferenceManager(instance, appPreferenceManagerAndPreferenceManagerProvider.get());
    injectTabHelper(instance, tabHelperProvider.get());
  }
}
