/*
 * Fills the dependency fields of a SwagcodeInputActivity. Four stored providers are read in
 * injectMembers: first into the three base-class fields through BaseActivity_MembersInjector, then
 * into the activity's own view-model factory, preference manager and message dialog fields. The
 * static setters write those fields directly and can be reused by any caller that already holds
 * the values.
 */
package com.teltelin.swagbucksmobile.view.home.activity;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwagcodeInputActivity_MembersInjector implements MembersInjector<SwagcodeInputActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  // Feeds only the subclass field, unlike the other three providers, which also serve the base
  // class.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SwagcodeInputActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SwagcodeInputActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Parameters are forwarded in declaration order; swapping them would not compile only where
    // the provider types differ, so keep the order aligned with the constructor.
    return new SwagcodeInputActivity_MembersInjector(messageDialogProvider, preferenceManagerProvider, offerLauncherProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SwagcodeInputActivity instance) {
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    // The factory is assigned before the two overlapping fields here. These three lines are
    // independent field writes, so their order among themselves does not change the result.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // A fresh get() call, so this field matches the base-class preference manager only if the
    // provider hands back the same instance.
    injectMPreferenceManager(instance, preferenceManagerProvider.get());
    injectMMessageDialog(instance, messageDialogProvider.get());
  }

  // Direct assignment; the activity's preferenceManager field must be reachable from this package
  // for this to compile.
  public static void injectMPreferenceManager(SwagcodeInputActivity instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectMMessageDialog(SwagcodeInputActivity instance,
      MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectViewModelFactory(SwagcodeInputActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
