/*
 * Fills the injected fields of a RememberActivity from four providers. The constructor or create
 * only stores the providers, and nothing is fetched until injectMembers runs. injectMembers pulls
 * a value from each provider and writes it through static setters: first the three base-activity
 * fields via BaseActivity_MembersInjector, then this activity's own view model factory and message
 * dialog. The static setters can also be called directly with ready values, without any provider.
 */
package com.teltelin.swagbucksmobile.view.swago;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RememberActivity_MembersInjector implements MembersInjector<RememberActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RememberActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RememberActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RememberActivity_MembersInjector(messageDialogProvider, preferenceManagerProvider, offerLauncherProvider, viewModelFactoryProvider);
  }

  /**
   * Assigns the field directly, with no null check, so whatever is passed, null included, is what
   * the activity sees.
   */
  public static void injectMessageDialog(RememberActivity instance, MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectViewModelFactory(RememberActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(RememberActivity instance) {
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // This is a second, separate get() on the same provider. The base message dialog and this
    // activity's own messageDialog hold the same object only if that provider hands back a shared
    // instance.
    injectMessageDialog(instance, messageDialogProvider.get());
  }
}
