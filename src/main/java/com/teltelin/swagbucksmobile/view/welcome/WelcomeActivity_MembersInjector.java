/*
 * Dagger injector for WelcomeActivity. The constructor only stores the three providers, and each
 * is queried only when injectMembers runs. The single AppPreferenceManager provider feeds
 * BaseActivity's preference field. The static injectViewModel lets other code set that one field
 * without the providers.
 */
package com.teltelin.swagbucksmobile.view.welcome;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import unnamed.MessageDialog;
import unnamed.WelcomeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the inherited BaseActivity fields first, then WelcomeActivity's viewModel.
 */
public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> prefManagerAndPreferenceManagerProvider;

  private final Provider<WelcomeViewModel> viewModelProvider;

  public WelcomeActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> prefManagerAndPreferenceManagerProvider,
      Provider<WelcomeViewModel> viewModelProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.prefManagerAndPreferenceManagerProvider = prefManagerAndPreferenceManagerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> prefManagerAndPreferenceManagerProvider,
      Provider<WelcomeViewModel> viewModelProvider) {
    return new WelcomeActivity_MembersInjector(messageDialogProvider, prefManagerAndPreferenceManagerProvider, viewModelProvider);
  }

  /**
   * Must run before the activity reads viewModel or the base-class fields. Each call takes fresh
   * values from the providers.
   */
  @Override
  public void injectMembers(WelcomeActivity instance) {
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, prefManagerAndPreferenceManagerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(WelcomeActivity instance, WelcomeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
