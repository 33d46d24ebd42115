package com.teltelin.swagbucksmobile.view.welcome;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the inherited BaseActivity fields first, then WelcomeActivity's adapter and prefManager.
 */
public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  /**
   * Feeds both the base preferenceManager and WelcomeActivity.prefManager.
   */
  private final Provider<AppPreferenceManager> prefManagerAndPreferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  private final Provider<ViewPagerAdapter> adapterProvider;

  public WelcomeActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> prefManagerAndPreferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewPagerAdapter> adapterProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.prefManagerAndPreferenceManagerProvider = prefManagerAndPreferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> prefManagerAndPreferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewPagerAdapter> adapterProvider) {
    return new WelcomeActivity_MembersInjector(messageDialogProvider, prefManagerAndPreferenceManagerProvider, offerLauncherProvider, adapterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, prefManagerAndPreferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    injectAdapter(instance, adapterProvider.get());
    // This is a separate get() from the base injection above, so sharing one object depends on the
    // provider's scope.
    injectPrefManager(instance, prefManagerAndPreferenceManagerProvider.get());
  }

  public static void injectAdapter(WelcomeActivity instance, ViewPagerAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPrefManager(WelcomeActivity instance,
      AppPreferenceManager prefManager) {
    instance.prefManager = prefManager;
  }
}
