/*
 * Assigns the injected fields of a DailyGoalAndStreakFragment from three stored providers.
 * injectMembers sets the base fragment's message dialog first, then the view model factory, the
 * fragment's own message dialog and the preference manager, in that order. Each get() supplies the
 * value for exactly one field, so the message dialog provider is read twice on every injection.
 * The static setters each write one field and can also be used on their own.
 */
package com.teltelin.swagbucksmobile.view.home.home;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyGoalAndStreakFragment_MembersInjector implements MembersInjector<DailyGoalAndStreakFragment> {
  /**
   * Serves both the base fragment's dialog and this fragment's messageDialog field.
   */
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferenceManager> prefManagerProvider;

  public DailyGoalAndStreakFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> prefManagerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<DailyGoalAndStreakFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> prefManagerProvider) {
    return new DailyGoalAndStreakFragment_MembersInjector(messageDialogProvider, viewModelFactoryProvider, prefManagerProvider);
  }

  @Override
  public void injectMembers(DailyGoalAndStreakFragment instance) {
    // Base class member first. The separate get() two lines down means both dialog fields hold one
    // instance only if the provider hands back the same object each time.
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMessageDialog(instance, messageDialogProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
  }

  /**
   * Inject the message dialog object into the fragment
   */
  public static void injectMessageDialog(DailyGoalAndStreakFragment instance,
      MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectPrefManager(DailyGoalAndStreakFragment instance,
      AppPreferenceManager prefManager) {
    instance.preferenceManager = prefManager;
  }

  /**
   * The factory is written to the fragment's field named factory.
   */
  public static void injectViewModelFactory(DailyGoalAndStreakFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.factory = viewModelFactory;
  }
}
