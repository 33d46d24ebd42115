/*
 * Fills AllDealsActivity's injected fields from four Dagger providers when injectMembers is
 * called. The inherited base-activity members are set first through BaseActivity_MembersInjector.
 * The view-model factory, message dialog and preference manager are then assigned through this
 * class's static setters. Each provider.get() call is separate, so the message dialog and
 * preference manager providers are each queried twice per injection, and whether both calls return
 * the same object depends on how those providers are scoped.
 */
package com.teltelin.swagbucksmobile.view.home.shop.deals;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllDealsActivity_MembersInjector implements MembersInjector<AllDealsActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AllDealsActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory that only wraps the four providers; no provider is queried until injectMembers
   * runs.
   */
  public static MembersInjector<AllDealsActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AllDealsActivity_MembersInjector(messageDialogProvider, preferenceManagerProvider, offerLauncherProvider, viewModelFactoryProvider);
  }

  public static void injectMessageDialog(AllDealsActivity instance, MessageDialog messageDialog) {
    // Writes the field directly, so messageDialog must be reachable from this package rather than
    // private; the same holds for the other static setters.
    instance.messageDialog = messageDialog;
  }

  public static void injectPreferenceManager(AllDealsActivity instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectViewModelFactory(AllDealsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(AllDealsActivity instance) {
    // Base-class members are injected first, so the assignments below run after them and are
    // applied last.
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMessageDialog(instance, messageDialogProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }
}
