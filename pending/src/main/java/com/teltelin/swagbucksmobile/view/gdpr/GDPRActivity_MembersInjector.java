/*
 * Dagger members injector that fills the dependency fields of a GDPRActivity. It holds six
 * providers, and injectMembers calls get() on each one and stores the result in the activity. The
 * base-activity fields are filled first through BaseActivity_MembersInjector, then the activity's
 * own fields. The preference-manager and message-dialog providers are each asked twice, once for
 * the base fields and once for GDPRActivity's own. Whether the two calls return the same object
 * depends on how those bindings are scoped.
 */
package com.teltelin.swagbucksmobile.view.gdpr;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.NukeDb;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.LoginHelper;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Immutable once built: the providers are fixed at construction and read again on every
 * injectMembers call.
 */
public final class GDPRActivity_MembersInjector implements MembersInjector<GDPRActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<NukeDb> nukeDbProvider;

  public GDPRActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<NukeDb> nukeDbProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.nukeDbProvider = nukeDbProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it adds nothing beyond calling
   * it.
   */
  public static MembersInjector<GDPRActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<NukeDb> nukeDbProvider) {
    return new GDPRActivity_MembersInjector(messageDialogProvider, preferenceManagerProvider, offerLauncherProvider, viewModelFactoryProvider, loginHelperProvider, nukeDbProvider);
  }

  /**
   * Base-class fields go first, so the activity's own assignments are the last writes for this
   * instance.
   */
  @Override
  public void injectMembers(GDPRActivity instance) {
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    // A second get() on the same provider feeds GDPRActivity's own field, separate from the
    // base-class write above.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectMessageDialog(instance, messageDialogProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectNukeDb(instance, nukeDbProvider.get());
  }

  /**
   * Plain field write with no null check, usable without an injector instance.
   */
  public static void injectPreferenceManager(GDPRActivity instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectMessageDialog(GDPRActivity instance, MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectViewModelFactory(GDPRActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLoginHelper(GDPRActivity instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  public static void injectNukeDb(GDPRActivity instance, NukeDb nukeDb) {
    instance.nukeDb = nukeDb;
  }
}
