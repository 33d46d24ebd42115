/*
 * Dagger members injector for LimitReachedFragment; it fills only the message dialog inherited
 * from the base fragment, calling get() on its single provider each time injectMembers runs.
 */
package com.teltelin.swagbucksmobile.view.home.watch.playback;

import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LimitReachedFragment_MembersInjector implements MembersInjector<LimitReachedFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  public LimitReachedFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider) {
    this.messageDialogProvider = messageDialogProvider;
  }

  public static MembersInjector<LimitReachedFragment> create(
      Provider<MessageDialog> messageDialogProvider) {
    return new LimitReachedFragment_MembersInjector(messageDialogProvider);
  }

  @Override
  public void injectMembers(LimitReachedFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
  }
}
