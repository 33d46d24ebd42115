/*
 * Dagger members injector that fills the injectable fields of a FeedbackFragment from three
 * providers. injectMembers first sets the inherited fields by delegating to the base-fragment and
 * timer-fragment injectors. It then sets the two fields this class writes, through the static
 * helpers below, which other generated code can also call directly.
 */
package com.teltelin.swagbucksmobile.view.home.watch.playback;

import com.teltelin.swagbucksmobile.di.AppViewModelFactory;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> mPrefsAndPrefManagerProvider;

  private final Provider<AppViewModelFactory> mViewModelFactoryProvider;

  public FeedbackFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> mPrefsAndPrefManagerProvider,
      Provider<AppViewModelFactory> mViewModelFactoryProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.mPrefsAndPrefManagerProvider = mPrefsAndPrefManagerProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> mPrefsAndPrefManagerProvider,
      Provider<AppViewModelFactory> mViewModelFactoryProvider) {
    return new FeedbackFragment_MembersInjector(messageDialogProvider, mPrefsAndPrefManagerProvider, mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    // The preference-manager provider feeds two fields: get() is called here for the inherited
    // preference field and again on the next line for preferenceManager.
    TimerFragment_MembersInjector.injectPrefManager(instance, mPrefsAndPrefManagerProvider.get());
    injectMPrefs(instance, mPrefsAndPrefManagerProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMPrefs(FeedbackFragment instance, AppPreferenceManager mPrefs) {
    instance.preferenceManager = mPrefs;
  }

  /**
   * FeedbackFragment does not declare viewModelFactory itself, so this assignment targets a field
   * inherited from a superclass; a null argument is stored as is.
   */
  public static void injectMViewModelFactory(FeedbackFragment instance,
      AppViewModelFactory mViewModelFactory) {
    instance.viewModelFactory = mViewModelFactory;
  }
}
