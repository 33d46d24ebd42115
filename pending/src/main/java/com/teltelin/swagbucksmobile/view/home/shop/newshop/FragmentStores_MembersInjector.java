/*
 * Injects FragmentStores from three providers: a message dialog, a ViewModel factory and the
 * preference manager. injectMembers first fills the message dialog field inherited from the base
 * fragment, then the fragment's own messageDialog, viewModelFactory and preferenceManager fields,
 * using static setters that write straight into those fields. The message dialog provider is
 * called twice, once per field, so whether both fields hold the same object depends on that
 * provider's scope.
 */
package com.teltelin.swagbucksmobile.view.home.shop.newshop;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentStores_MembersInjector implements MembersInjector<FragmentStores> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public FragmentStores_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<FragmentStores> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new FragmentStores_MembersInjector(messageDialogProvider, viewModelFactoryProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(FragmentStores instance) {
    // The base fragment's messageDialog field and FragmentStores' own field are separate targets,
    // and each gets its own get() call.
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectMessageDialog(instance, messageDialogProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  /**
   * Static setters write the field directly with no checks, so a caller may also use them to set
   * one dependency alone.
   */
  public static void injectMessageDialog(FragmentStores instance, MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectViewModelFactory(FragmentStores instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferenceManager(FragmentStores instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
