/*
 * Fills the injected fields of a TimerFragment. The base fragment's message dialog goes in first,
 * then the preference manager that the countdown reads its length from. Each provider's get is
 * called once per injectMembers call, in that order.
 */
package com.teltelin.swagbucksmobile.view.home.watch.playback;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimerFragment_MembersInjector implements MembersInjector<TimerFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> prefManagerProvider;

  public TimerFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> prefManagerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<TimerFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> prefManagerProvider) {
    return new TimerFragment_MembersInjector(messageDialogProvider, prefManagerProvider);
  }

  /**
   * Assigns directly to the fragment's public appPreferenceManager field. It is static so subclass
   * injectors can call it without an instance of this class.
   */
  public static void injectPrefManager(TimerFragment instance,
      AppPreferenceManager prefManager) {
    instance.appPreferenceManager = prefManager;
  }

  @Override
  public void injectMembers(TimerFragment instance) {
    // Base-class member first, then the field TimerFragment declares itself.
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
  }
}
