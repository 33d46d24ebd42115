/*
 * Fills the injectable fields of a SplashActivity from three providers held by this object. A
 * caller builds it through create or the constructor, then calls injectMembers once per activity
 * instance. That method sets the message dialog and preference manager through
 * BaseActivity_MembersInjector, which owns those base-class fields, and sets the fragment injector
 * through this class's own static setter.
 */
package com.teltelin.swagbucksmobile.view.splash;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import unnamed.MessageDialog;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Kept as providers rather than values, so a value is requested only when injectMembers runs.
   */
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  public SplashActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new SplashActivity_MembersInjector(messageDialogProvider, preferenceManagerProvider, dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A provider is queried on every injectMembers call, so each activity gets whatever that
    // provider hands out at that moment. Base-class fields are set before the subclass field.
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  /**
   * Assigns the field directly, so SplashActivity.dispatchingAndroidInjector must stay visible to
   * this class. The annotation records which field is written.
   */
  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.splash.SplashActivity.dispatchingAndroidInjector")
  public static void injectDispatchingAndroidInjector(SplashActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
