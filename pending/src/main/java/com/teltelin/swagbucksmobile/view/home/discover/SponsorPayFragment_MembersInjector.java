/*
 * Dagger members injector that fills a SponsorPayFragment's injected fields from three providers
 * kept since construction. injectMembers first sets the base-fragment dialog through
 * BaseFragment_MembersInjector. It then sets the factory, the preference manager and
 * sponsorMessageDialog through the static helpers, which assign the fields directly. The dialog
 * provider is asked twice, so whether the base field and sponsorMessageDialog share one
 * MessageDialog depends on how that provider is scoped.
 */
package com.teltelin.swagbucksmobile.view.home.discover;

import android.arch.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SponsorPayFragment_MembersInjector implements MembersInjector<SponsorPayFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferenceManager> mPreferenceManagerProvider;

  public SponsorPayFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> mPreferenceManagerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
  }

  public static MembersInjector<SponsorPayFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> mPreferenceManagerProvider) {
    return new SponsorPayFragment_MembersInjector(messageDialogProvider, viewModelFactoryProvider, mPreferenceManagerProvider);
  }

  @Override
  public void injectMembers(SponsorPayFragment instance) {
    // Superclass fields are filled before the subclass's own fields.
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    // This is a second get() on the same provider, and its value goes to sponsorMessageDialog
    // rather than the base-class field set above.
    injectMessageDialog(instance, messageDialogProvider.get());
  }

  public static void injectViewModelFactory(SponsorPayFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Despite the method name, this writes the fragment's preferenceManager field.
   */
  public static void injectMPreferenceManager(SponsorPayFragment instance,
      AppPreferenceManager mPreferenceManager) {
    instance.preferenceManager = mPreferenceManager;
  }

  public static void injectMessageDialog(SponsorPayFragment instance, MessageDialog messageDialog) {
    instance.sponsorMessageDialog = messageDialog;
  }
}
