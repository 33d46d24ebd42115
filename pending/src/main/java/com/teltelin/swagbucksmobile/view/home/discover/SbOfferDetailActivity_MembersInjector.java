/*
 * Dagger member injector for SbOfferDetailActivity. It holds four providers, and each
 * injectMembers call takes a value from every provider and writes it into the activity's fields.
 * Base-class fields are set through BaseActivity_MembersInjector first, followed by the activity's
 * own viewModelFactory, preferenceManager and messageDialog. The static inject methods assign the
 * fields directly, so those fields must stay visible to this package. create does nothing beyond
 * calling the constructor.
 */
package com.teltelin.swagbucksmobile.view.home.discover;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SbOfferDetailActivity_MembersInjector implements MembersInjector<SbOfferDetailActivity> {
  /**
   * Nothing is cached from these providers; each one is queried again on every injectMembers call.
   */
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SbOfferDetailActivity_MembersInjector(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SbOfferDetailActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SbOfferDetailActivity_MembersInjector(messageDialogProvider, preferenceManagerProvider, offerLauncherProvider, viewModelFactoryProvider);
  }

  /**
   * The preference manager and message dialog providers are each asked twice, once for the
   * base-class field and once for this class's own. Unless those bindings are scoped, the two
   * fields can end up holding different instances.
   */
  @Override
  public void injectMembers(SbOfferDetailActivity instance) {
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    // The view model factory has no base-class counterpart, so this is the only place it is set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectMessageDialog(instance, messageDialogProvider.get());
  }

  public static void injectViewModelFactory(SbOfferDetailActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferenceManager(SbOfferDetailActivity instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectMessageDialog(SbOfferDetailActivity instance,
      MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }
}
