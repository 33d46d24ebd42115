/*
 * Dagger members injector for AppUpdateActivity, which has no injected fields of its own.
 * injectMembers fills only the three base-activity fields (message dialog, preference manager and
 * offer launcher) through BaseActivity_MembersInjector, calling get() on each provider once per
 * injection.
 */
package com.teltelin.swagbucksmobile.view.home.activity;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Exists so the activity type has an injector even though every field it fills belongs to the base
 * class.
 */
public final class AppUpdateActivity_MembersInjector implements MembersInjector<AppUpdateActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  public AppUpdateActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
  }

  public static MembersInjector<AppUpdateActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider) {
    return new AppUpdateActivity_MembersInjector(messageDialogProvider, preferenceManagerProvider, offerLauncherProvider);
  }

  /**
   * Pulls one value per provider and hands it to the base-class setters. Nothing in the activity
   * itself is assigned here.
   */
  @Override
  public void injectMembers(AppUpdateActivity instance) {
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
  }
}
