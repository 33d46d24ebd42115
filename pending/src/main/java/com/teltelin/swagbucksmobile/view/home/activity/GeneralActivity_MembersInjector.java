/*
 * Dagger members injector for GeneralActivity. After the three shared base-activity fields are set
 * through BaseActivity_MembersInjector, it assigns two fields of the activity's own: a navigation
 * controller and a DispatchingAndroidInjector for fragments. With dagger.android, the activity can
 * hand that dispatching injector to its fragments so they get injected too. Each provider is
 * queried once per injectMembers call, in the order shown.
 */
package com.teltelin.swagbucksmobile.view.home.activity;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;
import com.teltelin.swagbucksmobile.view.home.navigation.GeneralNavigationController;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Stateless apart from the five providers, so one injector can serve many activity instances.
 */
public final class GeneralActivity_MembersInjector implements MembersInjector<GeneralActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  private final Provider<GeneralNavigationController> mNavigationControllerProvider;

  /**
   * Provider of the dagger.android injector that routes fragment injection through the activity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  public GeneralActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<GeneralNavigationController> mNavigationControllerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<GeneralActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<GeneralNavigationController> mNavigationControllerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new GeneralActivity_MembersInjector(messageDialogProvider, preferenceManagerProvider, offerLauncherProvider, mNavigationControllerProvider, dispatchingAndroidInjectorProvider);
  }

  /**
   * Base fields first, then the navigation controller, then the fragment injector.
   */
  @Override
  public void injectMembers(GeneralActivity instance) {
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    injectMNavigationController(instance, mNavigationControllerProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectMNavigationController(GeneralActivity instance,
      GeneralNavigationController mNavigationController) {
    instance.mNavigationController = mNavigationController;
  }

  /**
   * Must be set before any fragment asks the activity to inject it, or the activity has no
   * injector to hand over.
   */
  public static void injectDispatchingAndroidInjector(GeneralActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
