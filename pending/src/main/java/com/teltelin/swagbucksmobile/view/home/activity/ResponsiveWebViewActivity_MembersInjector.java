/*
 * Injects a ResponsiveWebViewActivity from three providers. The BaseActivity setters run first.
 * Then the activity's own mPreferenceManager and mMessageDialog fields are filled from the same
 * preference and dialog providers, each through a separate get() call.
 */
package com.teltelin.swagbucksmobile.view.home.activity;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResponsiveWebViewActivity_MembersInjector implements MembersInjector<ResponsiveWebViewActivity> {
  /**
   * Feeds both the base message dialog field and the activity's mMessageDialog field.
   */
  private final Provider<MessageDialog> mMessageDialogAndMessageDialogProvider;

  /**
   * Feeds both the base preference manager field and the activity's mPreferenceManager field.
   */
  private final Provider<AppPreferenceManager> mPreferenceManagerAndPreferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  public ResponsiveWebViewActivity_MembersInjector(
      Provider<MessageDialog> mMessageDialogAndMessageDialogProvider,
      Provider<AppPreferenceManager> mPreferenceManagerAndPreferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider) {
    this.mMessageDialogAndMessageDialogProvider = mMessageDialogAndMessageDialogProvider;
    this.mPreferenceManagerAndPreferenceManagerProvider = mPreferenceManagerAndPreferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
  }

  public static MembersInjector<ResponsiveWebViewActivity> create(
      Provider<MessageDialog> mMessageDialogAndMessageDialogProvider,
      Provider<AppPreferenceManager> mPreferenceManagerAndPreferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider) {
    return new ResponsiveWebViewActivity_MembersInjector(mMessageDialogAndMessageDialogProvider, mPreferenceManagerAndPreferenceManagerProvider, offerLauncherProvider);
  }

  /**
   * This is a plain assignment to mMessageDialog, a field distinct from the base-class message
   * dialog field.
   */
  public static void injectMMessageDialog(ResponsiveWebViewActivity instance,
      MessageDialog mMessageDialog) {
    instance.mMessageDialog = mMessageDialog;
  }

  public static void injectMPreferenceManager(ResponsiveWebViewActivity instance,
      AppPreferenceManager mPreferenceManager) {
    instance.mPreferenceManager = mPreferenceManager;
  }

  /**
   * Sets three base-class fields, then two subclass fields, in that order. Each field triggers its
   * own provider read, so five get() calls are made across three providers.
   */
  @Override
  public void injectMembers(ResponsiveWebViewActivity instance) {
    BaseActivity_MembersInjector.injectMessageDialog(instance, mMessageDialogAndMessageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, mPreferenceManagerAndPreferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    injectMPreferenceManager(instance, mPreferenceManagerAndPreferenceManagerProvider.get());
    injectMMessageDialog(instance, mMessageDialogAndMessageDialogProvider.get());
  }
}
