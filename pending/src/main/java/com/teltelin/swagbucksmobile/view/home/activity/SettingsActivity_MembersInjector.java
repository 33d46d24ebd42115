/*
 * Dagger fills the dependency fields of a SettingsActivity through this MembersInjector. The
 * constructor, or create, stores three providers, and injectMembers pulls a value from each one
 * and writes it into the activity. The three base-class fields are set first through
 * BaseActivity_MembersInjector, and then the activity's own preferenceManager field is set.
 */
package com.teltelin.swagbucksmobile.view.home.activity;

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
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  // Supplies the value for the base-class message dialog field; get() is called once per
  // injectMembers call.
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  public SettingsActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
  }

  // Static factory used in place of the constructor; it returns the injector typed as the
  // MembersInjector interface.
  public static MembersInjector<SettingsActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider) {
    return new SettingsActivity_MembersInjector(messageDialogProvider, preferenceManagerProvider, offerLauncherProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    // preferenceManagerProvider.get() is called a second time here. Whether this field and the
    // base-class field hold one object therefore depends on how the provider is scoped.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  // Assigns the field directly, so SettingsActivity.preferenceManager must not be private and this
  // class must stay in the activity's package.
  public static void injectPreferenceManager(SettingsActivity instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
