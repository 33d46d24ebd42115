package com.teltelin.swagbucksmobile.view.home.discover;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector for RevuFragment. It covers only the dialog and the view model factory.
 */
public final class RevuFragment_MembersInjector implements MembersInjector<RevuFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RevuFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider; 
  }

  public static MembersInjector<RevuFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RevuFragment_MembersInjector(messageDialogProvider, viewModelFactoryProvider);
  }

  public static void injectMessageDialog(RevuFragment instance, MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectViewModelFactory(RevuFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The base dialog is set before the subclass dialog. Both come from separate get() calls, so
   * they are the same object only if the provider is scoped.
   */
  @Override
  public void injectMembers(RevuFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMessageDialog(instance, messageDialogProvider.get());
  }
}
