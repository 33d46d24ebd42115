/*
 * Sets an activity's message dialog, preference manager and offer launcher fields from three
 * providers once the object already exists. injectMembers asks each provider for one value per
 * call and passes it to a public static setter, which writes the field directly. The injectors for
 * SurveyWebScreen and AccessibilityOnboardingActivity call these same setters for the fields those
 * classes inherit.
 */
package com.teltelin.swagbucksmobile.view;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  public BaseActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider) {
    // Same effect as the constructor: the providers are stored but not called, so no dependency is
    // obtained until injectMembers runs.
    return new BaseActivity_MembersInjector(messageDialogProvider, preferenceManagerProvider,
        offerLauncherProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectMessageDialog(instance, messageDialogProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectOfferLauncher(instance, offerLauncherProvider.get());
  }

  public static void injectMessageDialog(BaseActivity instance, MessageDialog messageDialog) {
    // Direct field write, so BaseActivity.messageDialog must stay visible to this package or this
    // line stops compiling.
    instance.messageDialog = messageDialog;
  }

  public static void injectPreferenceManager(BaseActivity instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectOfferLauncher(BaseActivity instance, OfferLauncher offerLauncher) {
    instance.offerLauncher = offerLauncher;
  }
}
