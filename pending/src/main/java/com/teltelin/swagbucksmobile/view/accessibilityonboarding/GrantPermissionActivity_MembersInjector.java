/*
 * Supplies GrantPermissionActivity's injected fields from three providers. injectMembers first
 * fills the fields inherited from BaseActivity through BaseActivity_MembersInjector, then sets the
 * activity's own appPreferenceManager. One AppPreferenceManager provider feeds both the base
 * preference manager and the activity field, and get() is called separately for each, so each
 * field holds whatever its own call returns.
 */
package com.teltelin.swagbucksmobile.view.accessibilityonboarding;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrantPermissionActivity_MembersInjector implements MembersInjector<GrantPermissionActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  /**
   * Feeds both the base-class preference manager and GrantPermissionActivity.appPreferenceManager,
   * and is read twice on each injectMembers call.
   */
  private final Provider<AppPreferenceManager> appPreferenceManagerAndPreferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  public GrantPermissionActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> appPreferenceManagerAndPreferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.appPreferenceManagerAndPreferenceManagerProvider = appPreferenceManagerAndPreferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
  }

  /**
   * Static factory that takes the same argument order as the constructor, so callers can hold the
   * result as a plain MembersInjector.
   */
  public static MembersInjector<GrantPermissionActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> appPreferenceManagerAndPreferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider) {
    return new GrantPermissionActivity_MembersInjector(messageDialogProvider, appPreferenceManagerAndPreferenceManagerProvider, offerLauncherProvider);
  }

  @Override
  public void injectMembers(GrantPermissionActivity instance) {
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, appPreferenceManagerAndPreferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    // The activity's own field is written last, after all the base-class fields are in place.
    injectAppPreferenceManager(instance, appPreferenceManagerAndPreferenceManagerProvider.get());
  }

  /**
   * Writes the public field directly and needs only an instance and a value, so no provider is
   * involved.
   */
  public static void injectAppPreferenceManager(GrantPermissionActivity instance,
      AppPreferenceManager appPreferenceManager) {
    instance.appPreferenceManager = appPreferenceManager;
  }
}
