/*
 * Injects EarnedSbFragment's dependencies by passing each one to the injector of the class that
 * declares the field. The message dialog goes to BaseFragment's injector and the preference
 * manager goes to TimerFragment's. Each injectMembers call pulls a fresh value from both
 * providers.
 */
package com.teltelin.swagbucksmobile.view.home.watch.playback;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarnedSbFragment_MembersInjector implements MembersInjector<EarnedSbFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> prefManagerProvider;

  public EarnedSbFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> prefManagerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<EarnedSbFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> prefManagerProvider) {
    return new EarnedSbFragment_MembersInjector(messageDialogProvider, prefManagerProvider);
  }

  @Override
  public void injectMembers(EarnedSbFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    // Passing EarnedSbFragment to TimerFragment's setter only compiles if the fragment is
    // assignable to the type that setter takes.
    TimerFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
  }
}
