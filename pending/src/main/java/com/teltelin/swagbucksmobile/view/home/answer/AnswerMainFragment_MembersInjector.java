/*
 * Fills AnswerMainFragment's injectable fields from three providers supplied at construction or
 * through create. injectMembers runs the BaseFragment message-dialog step first. It then writes
 * the fragment's own view-model factory, preference manager and message dialog fields through the
 * static helpers, which can also be called one at a time.
 */
package com.teltelin.swagbucksmobile.view.home.answer;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerMainFragment_MembersInjector implements MembersInjector<AnswerMainFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferenceManager> prefManagerProvider;

  public AnswerMainFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> prefManagerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<AnswerMainFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> prefManagerProvider) {
    return new AnswerMainFragment_MembersInjector(messageDialogProvider, viewModelFactoryProvider, prefManagerProvider);
  }

  @Override
  public void injectMembers(AnswerMainFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
    // The message dialog provider is asked again for the fragment's own messageDialog field; this
    // matches the object from the BaseFragment step only if the provider is bound to return a
    // shared instance.
    injectMessageDialog(instance, messageDialogProvider.get());
  }

  public static void injectViewModelFactory(AnswerMainFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPrefManager(AnswerMainFragment instance, AppPreferenceManager prefManager) {
    // The prefManager parameter is stored into the field named preferenceManager.
    instance.preferenceManager = prefManager;
  }

  /**
   * Direct field write with no null check.
   */
  public static void injectMessageDialog(AnswerMainFragment instance, MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }
}
