/*
 * Injects a RuntimePermissionActivity by passing one value from each of its three providers to the
 * BaseActivity setters. It declares no setters of its own, so it touches only those base-class
 * fields.
 */
package com.teltelin.swagbucksmobile.view.home.activity;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps just the three providers that the BaseActivity setters need.
 */
public final class RuntimePermissionActivity_MembersInjector implements MembersInjector<RuntimePermissionActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  public RuntimePermissionActivity_MembersInjector(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
  }

  public static MembersInjector<RuntimePermissionActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider) {
    return new RuntimePermissionActivity_MembersInjector(messageDialogProvider, preferenceManagerProvider, offerLauncherProvider);
  }

  /**
   * Each provider is read exactly once, and the values go only to the base-class fields.
   */
  @Override
  public void injectMembers(RuntimePermissionActivity instance) {
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
  }
}
