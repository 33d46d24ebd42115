/*
 * Dagger members injector for WatchFragmentNoVideo. It holds one provider per injected dependency,
 * and injectMembers pulls a value from each provider and writes it into the fragment's public
 * fields. The base fragment's message dialog is set first through BaseFragment_MembersInjector,
 * then this class's own fields are set. The static inject methods set one field each and can be
 * called on their own.
 */
package com.teltelin.swagbucksmobile.view.home.watch;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import unnamed.MessageDialog;
import com.teltelin.swagbucksmobile.view.common.UserStatusHelper;
import com.teltelin.swagbucksmobile.viewmodel.TrafficTokenViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchFragmentNoVideo_MembersInjector implements MembersInjector<WatchFragmentNoVideo> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<UserStatusHelper> userStatusHelperProvider;

  private final Provider<TrafficTokenViewModel> tokenViewModelProvider;

  public WatchFragmentNoVideo_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserStatusHelper> userStatusHelperProvider,
      Provider<TrafficTokenViewModel> tokenViewModelProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userStatusHelperProvider = userStatusHelperProvider;
    this.tokenViewModelProvider = tokenViewModelProvider;
  }

  /**
   * Static factory that takes the same providers as the constructor and returns an injector built
   * from them.
   */
  public static MembersInjector<WatchFragmentNoVideo> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserStatusHelper> userStatusHelperProvider,
      Provider<TrafficTokenViewModel> tokenViewModelProvider) {
    return new WatchFragmentNoVideo_MembersInjector(messageDialogProvider, preferenceManagerProvider, viewModelFactoryProvider, userStatusHelperProvider, tokenViewModelProvider);
  }

  @Override
  public void injectMembers(WatchFragmentNoVideo instance) {
    // Base-class fields are injected before this class's fields, matching the inheritance order.
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // messageDialogProvider.get() is called a second time here. Whether the base field and this
    // field share one instance depends on how the MessageDialog binding is scoped.
    injectMessageDialog(instance, messageDialogProvider.get());
    injectUserStatusHelper(instance, userStatusHelperProvider.get());
    // The injected view model set here is replaced later, when the fragment's bindView runs.
    injectTokenViewModel(instance, tokenViewModelProvider.get());
  }

  public static void injectPreferenceManager(WatchFragmentNoVideo instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectViewModelFactory(WatchFragmentNoVideo instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the factory straight into the fragment's public field, with no check for null.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMessageDialog(WatchFragmentNoVideo instance,
      MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectUserStatusHelper(WatchFragmentNoVideo instance,
      UserStatusHelper userStatusHelper) {
    instance.userStatusHelper = userStatusHelper;
  }

  public static void injectTokenViewModel(WatchFragmentNoVideo instance,
      TrafficTokenViewModel tokenViewModel) {
    instance.tokenViewModel = tokenViewModel;
  }
}
