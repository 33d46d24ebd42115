/*
 * Fills the injected fields of a NoAdsFragment from three providers. The message dialog goes in
 * through the base fragment's injector, then the view-model factory and the preference manager go
 * in by direct field assignment. Each provider's get is called once per injectMembers call.
 */
package com.teltelin.swagbucksmobile.view.home.watch.playback;

import com.teltelin.swagbucksmobile.di.AppViewModelFactory;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoAdsFragment_MembersInjector implements MembersInjector<NoAdsFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppViewModelFactory> mViewModelFactoryProvider;

  private final Provider<AppPreferenceManager> mPrefsProvider;

  public NoAdsFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppViewModelFactory> mViewModelFactoryProvider,
      Provider<AppPreferenceManager> mPrefsProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mPrefsProvider = mPrefsProvider;
  }

  public static MembersInjector<NoAdsFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppViewModelFactory> mViewModelFactoryProvider,
      Provider<AppPreferenceManager> mPrefsProvider) {
    return new NoAdsFragment_MembersInjector(messageDialogProvider, mViewModelFactoryProvider, mPrefsProvider);
  }

  /**
   * Assigns straight to the fragment's appPreferenceManager field, so that field must stay visible
   * to this package for the assignment to compile.
   */
  public static void injectMPrefs(NoAdsFragment instance, AppPreferenceManager mPrefs) {
    instance.appPreferenceManager = mPrefs;
  }

  /**
   * Static, so any caller holding a factory can set the field without an injector instance.
   */
  public static void injectMViewModelFactory(NoAdsFragment instance,
      AppViewModelFactory mViewModelFactory) {
    instance.viewModelFactory = mViewModelFactory;
  }

  @Override
  public void injectMembers(NoAdsFragment instance) {
    // The base fragment's member is filled first and the subclass members after it, so base-class
    // state is in place before the fragment's own fields.
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMPrefs(instance, mPrefsProvider.get());
  }
}
