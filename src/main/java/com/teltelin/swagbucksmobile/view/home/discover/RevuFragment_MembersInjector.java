package com.teltelin.swagbucksmobile.view.home.discover;

import unnamed.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector for RevuFragment. It covers only the dialog (the fragment no longer extends BaseFragment
 * nor holds a view model factory; those members of an earlier version are taken out).
 */
public final class RevuFragment_MembersInjector implements MembersInjector<RevuFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  public RevuFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider) {
    this.messageDialogProvider = messageDialogProvider;
  }

  public static MembersInjector<RevuFragment> create(
      Provider<MessageDialog> messageDialogProvider) {
    return new RevuFragment_MembersInjector(messageDialogProvider);
  }

  public static void injectMessageDialog(RevuFragment instance, MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  @Override
  public void injectMembers(RevuFragment instance) {
    injectMessageDialog(instance, messageDialogProvider.get());
  }
}
