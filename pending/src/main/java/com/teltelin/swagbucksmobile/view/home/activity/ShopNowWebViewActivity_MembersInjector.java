/*
 * Fills the dependency fields of a ShopNowWebViewActivity. The constructor, or create, keeps four
 * providers, and injectMembers reads them and assigns the results. Base-class fields come first
 * through BaseActivity_MembersInjector. Then the activity's own preference manager, message dialog
 * and ViewModelProvider.Factory fields are set through the static inject methods below, which
 * callers can also use on their own with ready values.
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
public final class ShopNowWebViewActivity_MembersInjector implements MembersInjector<ShopNowWebViewActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  // This is the only provider whose value goes to the subclass alone and is not also passed to a
  // base-class field.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ShopNowWebViewActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ShopNowWebViewActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Argument order must match the constructor's parameter order, since the preference and dialog
    // providers have distinct types but are passed positionally.
    return new ShopNowWebViewActivity_MembersInjector(messageDialogProvider, preferenceManagerProvider, offerLauncherProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ShopNowWebViewActivity instance) {
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    // The preference and dialog providers are asked again instead of reusing the values fetched
    // above. The subclass fields get the same objects as the base fields only if the providers
    // return the same instance.
    injectMPreferenceManager(instance, preferenceManagerProvider.get());
    injectMMessageDialog(instance, messageDialogProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Plain field write with no null check, which needs preferenceManager to be visible within this
  // package.
  public static void injectMPreferenceManager(ShopNowWebViewActivity instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectMMessageDialog(ShopNowWebViewActivity instance,
      MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  // Stores whatever the factory provider returned, unchanged.
  public static void injectViewModelFactory(ShopNowWebViewActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
