/*
 * Fills a SurveyWebScreen's fields in two steps. It first sets the three it shares with
 * BaseActivity through BaseActivity_MembersInjector's setters, then sets its own
 * runtime-permission and survey preference fields. One AppPreferenceManager provider feeds both
 * the inherited preferenceManager field and surveyPreferenceManager.
 */
package com.teltelin.swagbucksmobile.view;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.utils.RuntimePermissions;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyWebScreen_MembersInjector implements MembersInjector<SurveyWebScreen> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  private final Provider<RuntimePermissions> runtimePermissionProvider;

  public SurveyWebScreen_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<RuntimePermissions> runtimePermissionProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
    this.runtimePermissionProvider = runtimePermissionProvider;
  }

  public static MembersInjector<SurveyWebScreen> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<RuntimePermissions> runtimePermissionProvider) {
    return new SurveyWebScreen_MembersInjector(messageDialogProvider, preferenceManagerProvider,
        offerLauncherProvider, runtimePermissionProvider);
  }

  @Override
  public void injectMembers(SurveyWebScreen instance) {
    // Inherited fields are set before the subclass's own, in the same order
    // BaseActivity_MembersInjector.injectMembers uses.
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    injectRuntimePermission(instance, runtimePermissionProvider.get());
    // This is a second get() on the preference provider. Whether surveyPreferenceManager ends up
    // the same object as preferenceManager depends on how that provider is bound, which this class
    // does not decide.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectRuntimePermission(SurveyWebScreen instance,
      RuntimePermissions runtimePermission) {
    instance.runtimePermission = runtimePermission;
  }

  /**
   * Shares its name with BaseActivity_MembersInjector.injectPreferenceManager but writes the
   * separate surveyPreferenceManager field, so the two preference calls in injectMembers touch
   * different fields.
   */
  public static void injectPreferenceManager(SurveyWebScreen instance,
      AppPreferenceManager preferenceManager) {
    instance.surveyPreferenceManager = preferenceManager;
  }
}
