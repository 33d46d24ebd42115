/*
 * Dagger members injector for FeedbackThanksFragment that supplies only inherited fields: the
 * message dialog through the base-fragment injector and the preference manager through the
 * timer-fragment injector, each read from its provider every time injectMembers runs.
 */
package com.teltelin.swagbucksmobile.view.home.watch.playback;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackThanksFragment_MembersInjector implements MembersInjector<FeedbackThanksFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> prefManagerProvider;

  public FeedbackThanksFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> prefManagerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<FeedbackThanksFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> prefManagerProvider) {
    return new FeedbackThanksFragment_MembersInjector(messageDialogProvider, prefManagerProvider);
  }

  @Override
  public void injectMembers(FeedbackThanksFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    // There is no field specific to this fragment, so injection ends after these two superclass
    // assignments.
    TimerFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
  }
}
