/*
 * Fills every injected field of AccessibilityOnboardingActivity. It sets the three inherited
 * BaseActivity fields through BaseActivity_MembersInjector's setters, then the activity's own
 * view-model factory, fragment injector, preference manager and merchant DAO. A single
 * AppPreferenceManager provider serves both the inherited preferenceManager and the activity's
 * appPreferenceManager, hence that field's long name. An injector is built once with create or the
 * constructor, and injectMembers can then be called for each new activity instance.
 */
package com.teltelin.swagbucksmobile.view.accessibilityonboarding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.MerchantDao;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AccessibilityOnboardingActivity_MembersInjector implements MembersInjector<AccessibilityOnboardingActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> appPreferenceManagerAndPreferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Injectors for hosted fragments come from this DispatchingAndroidInjector, the dagger.android
   * type that picks a fragment's injector by the fragment's class.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<MerchantDao> merchantDaoProvider;

  public AccessibilityOnboardingActivity_MembersInjector(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> appPreferenceManagerAndPreferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<MerchantDao> merchantDaoProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.appPreferenceManagerAndPreferenceManagerProvider = appPreferenceManagerAndPreferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.merchantDaoProvider = merchantDaoProvider;
  }

  public static MembersInjector<AccessibilityOnboardingActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> appPreferenceManagerAndPreferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<MerchantDao> merchantDaoProvider) {
    return new AccessibilityOnboardingActivity_MembersInjector(messageDialogProvider, appPreferenceManagerAndPreferenceManagerProvider, offerLauncherProvider, viewModelFactoryProvider, dispatchingAndroidInjectorProvider, merchantDaoProvider);
  }

  @Override
  public void injectMembers(AccessibilityOnboardingActivity instance) {
    // Base-class fields are set first, so the BaseActivity part is complete before the activity's
    // own fields are touched; the order matches BaseActivity_MembersInjector.injectMembers.
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    // Same provider as the one used for appPreferenceManager below. Each get() call is separate,
    // so whether the two values are one object depends on the provider's binding.
    BaseActivity_MembersInjector.injectPreferenceManager(instance, appPreferenceManagerAndPreferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    // Second read of the shared preference provider, this time writing the activity's own
    // appPreferenceManager field.
    injectAppPreferenceManager(instance, appPreferenceManagerAndPreferenceManagerProvider.get());
    injectMerchantDao(instance, merchantDaoProvider.get());
  }

  public static void injectViewModelFactory(AccessibilityOnboardingActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Like the other setters here, it is public and static, so another injector can set this single
   * field without building a whole AccessibilityOnboardingActivity_MembersInjector.
   */
  public static void injectDispatchingAndroidInjector(
      AccessibilityOnboardingActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectAppPreferenceManager(AccessibilityOnboardingActivity instance,
      AppPreferenceManager appPreferenceManager) {
    instance.appPreferenceManager = appPreferenceManager;
  }

  public static void injectMerchantDao(AccessibilityOnboardingActivity instance,
      MerchantDao merchantDao) {
    // Plain field assignment, so merchantDao must remain accessible from this package for this
    // write to compile.
    instance.merchantDao = merchantDao;
  }
}
