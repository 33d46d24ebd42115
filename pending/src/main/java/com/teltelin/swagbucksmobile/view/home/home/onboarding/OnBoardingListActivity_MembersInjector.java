/*
 * Fills an OnBoardingListActivity's dependency fields from four providers. injectMembers first
 * sets the three base-activity members through BaseActivity_MembersInjector, then the activity's
 * own fragment injector and preference manager through the static setters below. The constructor
 * and create only store the providers, which are queried only inside injectMembers.
 */
package com.teltelin.swagbucksmobile.view.home.home.onboarding;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OnBoardingListActivity_MembersInjector implements MembersInjector<OnBoardingListActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  /**
   * Its value ends up in the activity's fragmentInjector field.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  public OnBoardingListActivity_MembersInjector(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<OnBoardingListActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new OnBoardingListActivity_MembersInjector(messageDialogProvider, preferenceManagerProvider, offerLauncherProvider, dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(OnBoardingListActivity instance) {
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    // The preference provider is used here and again for the activity's own prefManager below; two
    // get calls may return different objects.
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  /**
   * Runs after all base-class members are set and assigns the field directly, with no null check.
   */
  public static void injectDispatchingAndroidInjector(OnBoardingListActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.fragmentInjector = dispatchingAndroidInjector;
  }

  /**
   * Writes the activity's own prefManager field, separate from the base-class preference manager
   * set above.
   */
  public static void injectPreferenceManager(OnBoardingListActivity instance,
      AppPreferenceManager preferenceManager) {
    instance.prefManager = preferenceManager;
  }
}
