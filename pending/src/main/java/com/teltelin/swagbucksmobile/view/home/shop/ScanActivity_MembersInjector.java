/*
 * Holds four dependency providers for ScanActivity and, on each injectMembers call, pulls one
 * value from every provider and writes it into the activity. The message dialog, preference
 * manager and offer launcher go through the BaseActivity helpers, which set fields the activity
 * inherits. The fragment dispatching injector is set last, on the activity's own field, by this
 * class's static helper. Nothing is cached between calls, so each injection asks each provider
 * again.
 */
package com.teltelin.swagbucksmobile.view.home.shop;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Only keeps the providers it is given, so what each get() returns (shared or new) depends on how
 * those providers are scoped.
 */
public final class ScanActivity_MembersInjector implements MembersInjector<ScanActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  public ScanActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<ScanActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new ScanActivity_MembersInjector(messageDialogProvider, preferenceManagerProvider, offerLauncherProvider, dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(ScanActivity instance) {
    // Inherited base-class fields are filled first, then the field that ScanActivity declares
    // itself.
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  /**
   * Static so a caller can set this one field without building an injector; it assigns the value
   * as given, including null.
   */
  public static void injectDispatchingAndroidInjector(ScanActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
