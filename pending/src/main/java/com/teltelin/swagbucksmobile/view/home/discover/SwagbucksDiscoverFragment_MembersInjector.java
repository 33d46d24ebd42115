/*
 * Dagger member injector for SwagbucksDiscoverFragment. It keeps four providers, and injectMembers
 * copies one value from each into the fragment. The base fragment's message dialog is filled
 * through BaseFragment_MembersInjector before the fragment's own view model factory, offer
 * launcher, message dialog and preference manager. The static inject methods are direct field
 * writes, so the target fields must be visible to this package. create only wraps the constructor.
 */
package com.teltelin.swagbucksmobile.view.home.discover;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwagbucksDiscoverFragment_MembersInjector implements MembersInjector<SwagbucksDiscoverFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  /**
   * The parameters run message dialog, view model factory, offer launcher, preference manager,
   * which is a different order from the activity injector. Because all four types are distinct,
   * swapping two arguments is caught at compile time.
   */
  public SwagbucksDiscoverFragment_MembersInjector(
      Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.offerLauncherProvider = offerLauncherProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<SwagbucksDiscoverFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new SwagbucksDiscoverFragment_MembersInjector(messageDialogProvider, viewModelFactoryProvider, offerLauncherProvider, preferenceManagerProvider);
  }

  /**
   * messageDialogProvider.get() runs twice here, once for the base-class field and once for the
   * fragment's own. The two fields may therefore hold different objects unless the binding is
   * scoped.
   */
  @Override
  public void injectMembers(SwagbucksDiscoverFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMOfferLauncher(instance, offerLauncherProvider.get());
    injectMMessageDialog(instance, messageDialogProvider.get());
    injectMPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectViewModelFactory(SwagbucksDiscoverFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The method name carries an M prefix, but the field it writes is offerLauncher. The message
   * dialog and preference manager setters below follow the same direct-assignment pattern.
   */
  public static void injectMOfferLauncher(SwagbucksDiscoverFragment instance,
      OfferLauncher offerLauncher) {
    instance.offerLauncher = offerLauncher;
  }

  public static void injectMMessageDialog(SwagbucksDiscoverFragment instance,
      MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectMPreferenceManager(SwagbucksDiscoverFragment instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
