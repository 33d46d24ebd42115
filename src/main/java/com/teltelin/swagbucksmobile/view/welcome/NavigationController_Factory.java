/*
 * Dagger factory that builds a new NavigationController on every get. It reads the Activity from
 * its provider at that moment rather than when the factory is created.
 */
package com.teltelin.swagbucksmobile.view.welcome;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationController_Factory implements Factory<NavigationController> {
  private final Provider<Activity> activityProvider;

  public NavigationController_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigationController get() {
    return provideInstance(activityProvider);
  }

  public static NavigationController_Factory create(
      Provider<Activity> activityProvider) {
    return new NavigationController_Factory(activityProvider);
  }

  public static NavigationController provideInstance(
      Provider<Activity> activityProvider) {
    return new NavigationController(activityProvider.get());
  }

  /**
   * Takes LandingActivity directly, matching the cast the constructor performs on its argument.
   */
  public static NavigationController newNavigationController(LandingActivity activity) {
    return new NavigationController(activity);
  }
}
