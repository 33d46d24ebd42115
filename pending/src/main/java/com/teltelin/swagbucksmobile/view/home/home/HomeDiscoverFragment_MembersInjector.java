/*
 * Fills the @Inject fields of HomeDiscoverFragment from Dagger providers captured at construction.
 * injectMembers first sets the dialog field declared in BaseFragment, then this fragment's own
 * fields one by one. The public static inject methods let each field be set on its own.
 */
package com.teltelin.swagbucksmobile.view.home.home;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;
import com.teltelin.swagbucksmobile.view.common.TabHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeDiscoverFragment_MembersInjector implements MembersInjector<HomeDiscoverFragment> {
  /**
   * One provider serves two fields: the BaseFragment dialog field and this fragment's
   * mMessageDialog field.
   */
  private final Provider<MessageDialog> mMessageDialogAndMessageDialogProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TabHelper> tabHelperProvider;

  private final Provider<AppPreferenceManager> prefManagerProvider;

  public HomeDiscoverFragment_MembersInjector(Provider<MessageDialog> mMessageDialogAndMessageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TabHelper> tabHelperProvider, Provider<AppPreferenceManager> prefManagerProvider) {
    this.mMessageDialogAndMessageDialogProvider = mMessageDialogAndMessageDialogProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.tabHelperProvider = tabHelperProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor and takes the providers in the same
   * order.
   */
  public static MembersInjector<HomeDiscoverFragment> create(
      Provider<MessageDialog> mMessageDialogAndMessageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TabHelper> tabHelperProvider, Provider<AppPreferenceManager> prefManagerProvider) {
    return new HomeDiscoverFragment_MembersInjector(mMessageDialogAndMessageDialogProvider, viewModelFactoryProvider, tabHelperProvider, prefManagerProvider);
  }

  @Override
  public void injectMembers(HomeDiscoverFragment instance) {
    // Each dialog field is filled by its own get() call. Whether the two fields end up holding one
    // instance therefore depends on how that provider is scoped.
    BaseFragment_MembersInjector.injectMessageDialog(instance, mMessageDialogAndMessageDialogProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMMessageDialog(instance, mMessageDialogAndMessageDialogProvider.get());
    injectTabHelper(instance, tabHelperProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
  }

  /**
   * Plain assignment with no null check. These methods write straight to the fragment's fields, so
   * those fields must stay accessible from this package.
   */
  public static void injectViewModelFactory(HomeDiscoverFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMMessageDialog(HomeDiscoverFragment instance,
      MessageDialog mMessageDialog) {
    instance.mMessageDialog = mMessageDialog;
  }

  public static void injectTabHelper(HomeDiscoverFragment instance, TabHelper tabHelper) {
    instance.tabHelper = tabHelper;
  }

  public static void injectPrefManager(HomeDiscoverFragment instance,
      AppPreferenceManager prefManager) {
    instance.prefManager = prefManager;
  }
}
