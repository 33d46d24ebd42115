/*
 * Dagger injector that fills LandingActivity's @Inject fields from providers. It sets the two
 * BaseActivity fields first, then prefManager, adapter and navigationController. One
 * AppPreferenceManager provider feeds both the base-class preference field and prefManager. get is
 * called separately for each, so whether they receive the same object depends on how that provider
 * is scoped.
 */
package com.teltelin.swagbucksmobile.view.welcome;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import unnamed.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandingActivity_MembersInjector implements MembersInjector<LandingActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> prefManagerAndPreferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  private final Provider<ViewPagerAdapter> adapterProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  /**
   * Only stores the providers. No dependency is resolved until injectMembers runs.
   */
  public LandingActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> prefManagerAndPreferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewPagerAdapter> adapterProvider,
      Provider<NavigationController> navigationControllerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.prefManagerAndPreferenceManagerProvider = prefManagerAndPreferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
    this.adapterProvider = adapterProvider;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<LandingActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> prefManagerAndPreferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewPagerAdapter> adapterProvider,
      Provider<NavigationController> navigationControllerProvider) {
    return new LandingActivity_MembersInjector(messageDialogProvider, prefManagerAndPreferenceManagerProvider, offerLauncherProvider, adapterProvider, navigationControllerProvider);
  }

  @Override
  public void injectMembers(LandingActivity instance) {
    // Base-class fields are set first, through BaseActivity's own injector.
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, prefManagerAndPreferenceManagerProvider.get());
    injectPrefManager(instance, prefManagerAndPreferenceManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this class's package.
   */
  public static void injectAdapter(LandingActivity instance, ViewPagerAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectNavigationController(LandingActivity instance,
      NavigationController navigationController) {
    instance.navigationController = navigationController;
  }

  public static void injectPrefManager(LandingActivity instance, AppPreferenceManager prefManager) {
    instance.prefManager = prefManager;
  }
}
