/*
 * Fills the injectable fields of a DailyGoalFragment from three providers stored at construction.
 * injectMembers asks each provider for a value and assigns it through the static inject methods,
 * which callers can also use directly with values already in hand.
 */
package com.teltelin.swagbucksmobile.view.home.home;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyGoalFragment_MembersInjector implements MembersInjector<DailyGoalFragment> {

  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferenceManager> prefManagerProvider;

  public DailyGoalFragment_MembersInjector(
      Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> prefManagerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<DailyGoalFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> prefManagerProvider) {
    return new DailyGoalFragment_MembersInjector(messageDialogProvider, viewModelFactoryProvider, prefManagerProvider);
  }

  /**
   * The message dialog provider is asked twice: once for the base-class field set through
   * BaseFragment_MembersInjector, and once for this class's own field. Each field gets whatever
   * its own get() call returns. The base-class step runs first, then the subclass fields.
   */
  @Override
  public void injectMembers(DailyGoalFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMessageDialog(instance, messageDialogProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
  }

  /**
   * Writes straight to the field, so the field must be visible from this package.
   */
  public static void injectMessageDialog(DailyGoalFragment instance, MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectViewModelFactory(DailyGoalFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPrefManager(DailyGoalFragment instance,
      AppPreferenceManager prefManager) {
    instance.prefManager = prefManager;
  }
}
