/*
 * Dagger members injector for UserInterstitialFragment that sets only the MessageDialog inherited
 * from the base fragment, through BaseFragment_MembersInjector, with a fresh get() on each
 * injectMembers call. The fragment has no injected fields of its own here.
 */
package com.teltelin.swagbucksmobile.view.home.watch;

import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import unnamed.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInterstitialFragment_MembersInjector implements MembersInjector<UserInterstitialFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  public UserInterstitialFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider) {
    this.messageDialogProvider = messageDialogProvider;
  }

  public static MembersInjector<UserInterstitialFragment> create(
      Provider<MessageDialog> messageDialogProvider) {
    return new UserInterstitialFragment_MembersInjector(messageDialogProvider);
  }

  @Override
  public void injectMembers(UserInterstitialFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
  }
}
