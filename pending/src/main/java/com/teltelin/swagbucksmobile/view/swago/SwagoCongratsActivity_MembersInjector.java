/*
 * Fills the injected fields of a SwagoCongratsActivity from four providers kept by the constructor
 * or create. injectMembers fetches each value only when called. It first writes the three
 * base-activity fields through BaseActivity_MembersInjector, then this activity's view model
 * factory, and last its own messageDialog field through the static setters below.
 */
package com.teltelin.swagbucksmobile.view.swago;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwagoCongratsActivity_MembersInjector implements MembersInjector<SwagoCongratsActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SwagoCongratsActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SwagoCongratsActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SwagoCongratsActivity_MembersInjector(messageDialogProvider, preferenceManagerProvider, offerLauncherProvider, viewModelFactoryProvider);
  }

  /**
   * Writes the activity's own messageDialog field, separate from the base-class field that
   * BaseActivity_MembersInjector sets.
   */
  public static void injectMessageDialog(SwagoCongratsActivity instance,
      MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  /**
   * Direct field assignment, usable without a provider when a factory is already at hand.
   */
  public static void injectViewModelFactory(SwagoCongratsActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(SwagoCongratsActivity instance) {
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Fetches the message dialog again instead of reusing the first value. The two fields share an
    // object only if the provider returns one shared instance.
    injectMessageDialog(instance, messageDialogProvider.get());
  }
}
