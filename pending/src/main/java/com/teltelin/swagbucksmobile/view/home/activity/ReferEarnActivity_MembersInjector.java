/*
 * Injects a ReferEarnActivity from four providers. The three BaseActivity setters run first. The
 * activity's dispatchingAndroidInjector and its own preferenceManager are set after them, and the
 * preference manager provider is read a second time for the subclass field.
 */
package com.teltelin.swagbucksmobile.view.home.activity;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ReferEarnActivity_MembersInjector implements MembersInjector<ReferEarnActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  /**
   * Supplies the value stored in ReferEarnActivity.dispatchingAndroidInjector, which
   * supportFragmentInjector returns.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  public ReferEarnActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<ReferEarnActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new ReferEarnActivity_MembersInjector(messageDialogProvider, preferenceManagerProvider, offerLauncherProvider, dispatchingAndroidInjectorProvider);
  }

  /**
   * Writes the field that ReferEarnActivity.supportFragmentInjector hands back. Nothing else in
   * the shown activity assigns it.
   */
  public static void injectDispatchingAndroidInjector(ReferEarnActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  /**
   * Sets the subclass preferenceManager field, which is separate from the one set by
   * BaseActivity_MembersInjector.
   */
  public static void injectPreferenceManager(ReferEarnActivity instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  /**
   * Base-class setters run before the subclass setters. A throwing get() leaves every later field
   * at its prior value.
   */
  @Override
  public void injectMembers(ReferEarnActivity instance) {
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    // This is a second get() on preferenceManagerProvider, so whether the two fields hold one
    // instance depends on the binding's scope.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }
}
