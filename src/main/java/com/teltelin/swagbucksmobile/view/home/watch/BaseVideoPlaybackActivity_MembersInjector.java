/*
 * Dagger members injector for BaseVideoPlaybackActivity whose only work is passing one
 * MessageDialog from its provider to BaseActivity_MembersInjector, which sets the inherited field.
 * A fresh get() happens on each injectMembers call, and the activity gets no fields of its own
 * here.
 */
package com.teltelin.swagbucksmobile.view.home.watch;

import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import unnamed.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseVideoPlaybackActivity_MembersInjector implements MembersInjector<BaseVideoPlaybackActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  public BaseVideoPlaybackActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider) {
    this.messageDialogProvider = messageDialogProvider;
  }

  public static MembersInjector<BaseVideoPlaybackActivity> create(
      Provider<MessageDialog> messageDialogProvider) {
    return new BaseVideoPlaybackActivity_MembersInjector(messageDialogProvider);
  }

  @Override
  public void injectMembers(BaseVideoPlaybackActivity instance) {
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
  }
}
