/*
 * Populates a TrafficWebFragment's injected fields from two providers. injectMembers first passes
 * a MessageDialog to the base-fragment injector, which fills the inherited field, then sets the
 * fragment's own preference manager through injectMPrefs. Each call takes one value from each
 * provider.
 */
package com.teltelin.swagbucksmobile.view.home.watch.playback;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficWebFragment_MembersInjector
    implements MembersInjector<TrafficWebFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> appPreferenceManagerProvider;

  public TrafficWebFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.appPreferenceManagerProvider = appPreferenceManagerProvider;
  }

  public static MembersInjector<TrafficWebFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider) {
    return new TrafficWebFragment_MembersInjector(messageDialogProvider, appPreferenceManagerProvider);
  }

  @Override
  public void injectMembers(TrafficWebFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectMPrefs(instance, appPreferenceManagerProvider.get());
  }

  /**
   * Assigns the appPreferenceManager field directly, so that field cannot be private and must be
   * reachable from this package. It can also be called on its own to set just this one field.
   */
  public static void injectMPrefs(TrafficWebFragment instance,
      AppPreferenceManager appPreferenceManager) {
    instance.appPreferenceManager = appPreferenceManager;
  }
}
