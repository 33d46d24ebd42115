/*
 * Dagger members injector for AboutActivity that copies four provided dependencies into the
 * activity's fields. The message dialog, preference manager and offer launcher go into the
 * base-activity fields through BaseActivity_MembersInjector. The navigation controller is written
 * straight into AboutActivity. AboutActivity builds its own controller in a field initializer, so
 * injection replaces that object with the provided one.
 */
package com.teltelin.swagbucksmobile.view.home.activity;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;
import com.teltelin.swagbucksmobile.view.home.navigation.AboutNavigationController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each injectMembers call asks every provider afresh, so a provider that is not scoped hands a new
 * object to each activity.
 */
public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  private final Provider<AboutNavigationController> navigationControllerProvider;

  public AboutActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<AboutNavigationController> navigationControllerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<AboutNavigationController> navigationControllerProvider) {
    return new AboutActivity_MembersInjector(messageDialogProvider, preferenceManagerProvider, offerLauncherProvider, navigationControllerProvider);
  }

  /**
   * Runs after the activity is constructed, so any field initializer values are already set and
   * get overwritten here.
   */
  @Override
  public void injectMembers(AboutActivity instance) {
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
  }

  /**
   * Overwrites the controller created by AboutActivity's own field initializer.
   */
  public static void injectNavigationController(AboutActivity instance,
      AboutNavigationController navigationController) {
    instance.navigationController = navigationController;
  }
}
