/*
 * Supplies SplashNavigationController instances to the injection graph. get() pulls a
 * SplashActivity from the stored provider and builds a new controller each time, with no caching.
 */
package com.teltelin.swagbucksmobile.view.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashNavigationController_Factory implements Factory<SplashNavigationController> {
  private final Provider<SplashActivity> activityProvider;

  public SplashNavigationController_Factory(Provider<SplashActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SplashNavigationController get() {
    return provideInstance(activityProvider);
  }

  public static SplashNavigationController provideInstance(
      Provider<SplashActivity> activityProvider) {
    return new SplashNavigationController(activityProvider.get());
  }

  public static SplashNavigationController_Factory create(
      Provider<SplashActivity> activityProvider) {
    return new SplashNavigationController_Factory(activityProvider);
  }

  /**
   * Builds a controller from an activity the caller already holds, without going through a
   * provider.
   */
  public static SplashNavigationController newSplashNavigationController(SplashActivity activity) {
    return new SplashNavigationController(activity);
  }
}
