/*
 * Supplies a PrivoNorRewardFragment with a message dialog, a view model factory and a preference
 * manager from three Dagger providers. During injectMembers the message dialog provider is read
 * twice. One result goes to the field set by BaseFragment_MembersInjector, and the other goes to
 * the fragment's own messageDialog field. The static setters write the fragment's public fields
 * directly, so they can also be called on their own, without an injector.
 */
package com.teltelin.swagbucksmobile.view.home.discover;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector for PrivoNorRewardFragment. It sets the base dialog, then the factory, the fragment's
 * dialog and its preference manager.
 */
public final class PrivoNorRewardFragment_MembersInjector implements MembersInjector<PrivoNorRewardFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferenceManager> appPreferenceManagerProvider;

  public PrivoNorRewardFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appPreferenceManagerProvider = appPreferenceManagerProvider;
  }

  public static MembersInjector<PrivoNorRewardFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider) {
    return new PrivoNorRewardFragment_MembersInjector(messageDialogProvider, viewModelFactoryProvider, appPreferenceManagerProvider);
  }

  public static void injectAppPreferenceManager(PrivoNorRewardFragment instance,
      AppPreferenceManager appPreferenceManager) {
    instance.preferenceManager = appPreferenceManager;
  }

  public static void injectMessageDialog(PrivoNorRewardFragment instance,
      MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectViewModelFactory(PrivoNorRewardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Each provider is read at call time, so injecting the same fragment again replaces the earlier
   * field values.
   */
  @Override
  public void injectMembers(PrivoNorRewardFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMessageDialog(instance, messageDialogProvider.get());
    injectAppPreferenceManager(instance, appPreferenceManagerProvider.get());
  }
}
