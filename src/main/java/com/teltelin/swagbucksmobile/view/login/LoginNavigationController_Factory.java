/*
 * Builds LoginNavigationController instances for Dagger. Each get() pulls the current Activity
 * from its provider, runs the constructor, then sets preferenceManager through the members
 * injector, so the field is only filled after construction. newInstance skips that step, leaving
 * the field null unless the caller injects it.
 */
package com.teltelin.swagbucksmobile.view.login;

import android.app.Activity;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginNavigationController_Factory implements Factory<LoginNavigationController> {
  private final Provider<Activity> loginActivityProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public LoginNavigationController_Factory(Provider<Activity> loginActivityProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.loginActivityProvider = loginActivityProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public LoginNavigationController get() {
    return provideInstance(loginActivityProvider, preferenceManagerProvider);
  }

  public static LoginNavigationController_Factory create(
      Provider<Activity> loginActivityProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new LoginNavigationController_Factory(loginActivityProvider, preferenceManagerProvider);
  }

  public static LoginNavigationController newInstance(Activity loginActivity) {
    return new LoginNavigationController(loginActivity);
  }

  public static LoginNavigationController provideInstance(
      Provider<Activity> loginActivityProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    // The constructor runs first because the field assignment needs an existing instance; a fresh
    // preference value is requested on each call.
    LoginNavigationController instance = new LoginNavigationController(loginActivityProvider.get());
    LoginNavigationController_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    return instance;
  }
}
