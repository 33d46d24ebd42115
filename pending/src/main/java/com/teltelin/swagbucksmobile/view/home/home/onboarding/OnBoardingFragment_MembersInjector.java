/*
 * Fills an OnBoardingFragment's dependency fields from four providers. injectMembers asks each
 * provider for a value and assigns it, first through BaseFragment_MembersInjector for the
 * base-class message dialog and then through this class's static setters for the fragment's own
 * fields. The constructor and create only store the providers, so nothing is fetched until
 * injectMembers runs.
 */
package com.teltelin.swagbucksmobile.view.home.home.onboarding;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;
import com.teltelin.swagbucksmobile.view.home.navigation.OnBoardingNavigationController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingFragment_MembersInjector implements MembersInjector<OnBoardingFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferenceManager> prefManagerProvider;

  private final Provider<OnBoardingNavigationController> navigationControllerProvider;

  public OnBoardingFragment_MembersInjector(
      Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> prefManagerProvider,
      Provider<OnBoardingNavigationController> navigationControllerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  /**
   * Does the same as the constructor; no provider is queried here.
   */
  public static MembersInjector<OnBoardingFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> prefManagerProvider,
      Provider<OnBoardingNavigationController> navigationControllerProvider) {
    return new OnBoardingFragment_MembersInjector(messageDialogProvider, viewModelFactoryProvider, prefManagerProvider, navigationControllerProvider);
  }

  @Override
  public void injectMembers(OnBoardingFragment instance) {
    // The message dialog provider is asked twice, once for the base-class field and once for the
    // fragment's own field; a javax.inject Provider may return a new object on each get, so the
    // two fields need not hold the same instance.
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectMessageDialog(instance, messageDialogProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
  }

  /**
   * Each static setter writes one public field directly, with no null check, so a caller can set a
   * single dependency without the providers.
   */
  public static void injectMessageDialog(OnBoardingFragment instance, MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectViewModelFactory(OnBoardingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPrefManager(OnBoardingFragment instance,
      AppPreferenceManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectNavigationController(OnBoardingFragment instance,
      OnBoardingNavigationController navigationController) {
    instance.navigationController = navigationController;
  }
}
