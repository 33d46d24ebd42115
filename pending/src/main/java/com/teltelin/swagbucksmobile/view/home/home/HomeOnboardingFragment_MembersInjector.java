package com.teltelin.swagbucksmobile.view.home.home;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;
import com.teltelin.swagbucksmobile.view.home.navigation.HomeNavigationController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills HomeOnboardingFragment's dialog, view model factory, preference manager and navigation
 * controller.
 */
public final class HomeOnboardingFragment_MembersInjector implements MembersInjector<HomeOnboardingFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferenceManager> prefManagerProvider;

  private final Provider<HomeNavigationController> navigationControllerProvider;

  public HomeOnboardingFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> prefManagerProvider,
      Provider<HomeNavigationController> navigationControllerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<HomeOnboardingFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> prefManagerProvider,
      Provider<HomeNavigationController> navigationControllerProvider) {
    return new HomeOnboardingFragment_MembersInjector(messageDialogProvider, viewModelFactoryProvider, prefManagerProvider, navigationControllerProvider);
  }

  public static void injectMessageDialog(HomeOnboardingFragment instance,
      MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectViewModelFactory(HomeOnboardingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPrefManager(HomeOnboardingFragment instance,
      AppPreferenceManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectNavigationController(HomeOnboardingFragment instance,
      HomeNavigationController navigationController) {
    instance.navigationController = navigationController;
  }

  @Override
  public void injectMembers(HomeOnboardingFragment instance) {
    // messageDialog is set twice, through the base injector and directly, and each call asks the
    // provider again, so the last value is the one that stays.
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectMessageDialog(instance, messageDialogProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
    // The navigation controller is injected last. Nothing here reads it, so the order of these
    // calls has no effect.
    injectNavigationController(instance, navigationControllerProvider.get());
  }
}
