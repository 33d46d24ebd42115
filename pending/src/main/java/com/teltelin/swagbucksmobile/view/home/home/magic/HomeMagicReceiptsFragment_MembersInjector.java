/*
 * Fills the injected fields of HomeMagicReceiptsFragment from three providers, for use by Dagger's
 * generated component code. create wraps the providers in an injector. injectMembers then sets the
 * base-class message dialog first, followed by this class's view model factory, preference manager
 * and message dialog, each from its own get() call.
 */
package com.teltelin.swagbucksmobile.view.home.home.magic;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMagicReceiptsFragment_MembersInjector implements MembersInjector<HomeMagicReceiptsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<MessageDialog> messageDialogProvider;

  /**
   * The constructor takes the providers in a different order from the field declarations, and
   * create passes them through in this same parameter order.
   */
  public HomeMagicReceiptsFragment_MembersInjector(
      Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<HomeMagicReceiptsFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new HomeMagicReceiptsFragment_MembersInjector(
        messageDialogProvider, viewModelFactoryProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(HomeMagicReceiptsFragment instance) {
    // The message dialog provider is asked twice in this method: once for the field inherited from
    // the base fragment, and once more below for the field this fragment declares.
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectMessageDialog(instance, messageDialogProvider.get());
  }

  /**
   * Each static setter writes one field and can be called directly with any value, including null,
   * without going through a provider.
   */
  public static void injectViewModelFactory(HomeMagicReceiptsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferenceManager(HomeMagicReceiptsFragment instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectMessageDialog(HomeMagicReceiptsFragment instance,
      MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }
}
