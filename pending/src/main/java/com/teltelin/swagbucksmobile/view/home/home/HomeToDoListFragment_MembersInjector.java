/*
 * Copies four dependencies into a HomeToDoListFragment's fields. create or the constructor only
 * stores the providers, so nothing is fetched until injectMembers runs. injectMembers then calls
 * get() on each provider and hands each value to a static setter. The message dialog provider is
 * asked twice: once for the base-class field through BaseFragment_MembersInjector, and once for
 * this class's own field.
 */
package com.teltelin.swagbucksmobile.view.home.home;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;
import com.teltelin.swagbucksmobile.view.home.navigation.HomeNavigationController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeToDoListFragment_MembersInjector implements MembersInjector<HomeToDoListFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferenceManager> prefManagerProvider;

  private final Provider<HomeNavigationController> navigationControllerProvider;

  /**
   * Only stores the providers; no provider is called until injectMembers runs.
   */
  public HomeToDoListFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> prefManagerProvider,
      Provider<HomeNavigationController> navigationControllerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<HomeToDoListFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> prefManagerProvider,
      Provider<HomeNavigationController> navigationControllerProvider) {
    return new HomeToDoListFragment_MembersInjector(messageDialogProvider, viewModelFactoryProvider, prefManagerProvider, navigationControllerProvider);
  }

  @Override
  public void injectMembers(HomeToDoListFragment instance) {
    // The base-class field is filled first, then this class's fields; each line makes its own
    // provider call.
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectMessageDialog(instance, messageDialogProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
  }

  /**
   * Writes the public field directly with no null check, so it can also be called on its own
   * outside injectMembers.
   */
  public static void injectMessageDialog(HomeToDoListFragment instance,
      MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectViewModelFactory(HomeToDoListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPrefManager(HomeToDoListFragment instance,
      AppPreferenceManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectNavigationController(HomeToDoListFragment instance,
      HomeNavigationController navigationController) {
    instance.navigationController = navigationController;
  }
}
