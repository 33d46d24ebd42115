/*
 * Dagger members injector for AllCouponsActivity: it keeps one provider per dependency, and
 * injectMembers takes a value from each and writes it into the activity. Fields reached through
 * BaseActivity_MembersInjector are filled first, then the fields set by this class's own helpers.
 * The message dialog and preference manager providers are each read twice, so whether both writes
 * receive the same object depends on how those providers are scoped.
 */
package com.teltelin.swagbucksmobile.view.home.shop.coupons;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllCouponsActivity_MembersInjector implements MembersInjector<AllCouponsActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AllCouponsActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AllCouponsActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Only wraps the four providers in a new injector; it takes no values from them.
    return new AllCouponsActivity_MembersInjector(messageDialogProvider, preferenceManagerProvider, offerLauncherProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AllCouponsActivity instance) {
    // Base-class fields are written before this class's fields, in the order the providers are
    // listed.
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // These providers are read a second time, apart from the base-class writes above; an unscoped
    // provider may return a different object here.
    injectMessageDialog(instance, messageDialogProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  /**
   * A direct field write, so viewModelFactory must be non-private and reachable from this package.
   */
  public static void injectViewModelFactory(AllCouponsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMessageDialog(AllCouponsActivity instance,
      MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectPreferenceManager(AllCouponsActivity instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
