/*
 * Sets two injectable fields of a DailyPollFragment, the view model factory and the message
 * dialog, from providers stored at construction. injectMembers calls get() on each provider and
 * hands the value to the matching static setter.
 */
package com.teltelin.swagbucksmobile.view.home.home;

import androidx.lifecycle.ViewModelProvider;

import unnamed.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyPollFragment_MembersInjector implements MembersInjector<DailyPollFragment> {

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MessageDialog> messageDialogProvider;

  public DailyPollFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MessageDialog> messageDialogProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.messageDialogProvider = messageDialogProvider;
  }

  public static MembersInjector<DailyPollFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MessageDialog> messageDialogProvider) {
    return new DailyPollFragment_MembersInjector(viewModelFactoryProvider, messageDialogProvider);
  }

  /**
   * The fragment's own constructor does not run this, so its messageDialog and viewModelFactory
   * stay null until an instance is passed here. Its prefManager and viewModel fields are not
   * touched.
   */
  @Override
  public void injectMembers(DailyPollFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMessageDialog(instance, messageDialogProvider.get());
  }

  public static void injectMessageDialog(DailyPollFragment instance, MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectViewModelFactory(DailyPollFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
