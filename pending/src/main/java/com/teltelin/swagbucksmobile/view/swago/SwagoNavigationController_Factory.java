/*
 * Builds SwagoNavigationController instances from a provider of the SwagoActivity they will
 * navigate from.
 */
package com.teltelin.swagbucksmobile.view.swago;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwagoNavigationController_Factory implements Factory<SwagoNavigationController> {
  private final Provider<SwagoActivity> activityProvider;

  public SwagoNavigationController_Factory(Provider<SwagoActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SwagoNavigationController get() {
    // Each call builds a new controller from a fresh activityProvider.get(); nothing is cached
    // here.
    return provideInstance(activityProvider);
  }

  public static SwagoNavigationController_Factory create(
      Provider<SwagoActivity> activityProvider) {
    return new SwagoNavigationController_Factory(activityProvider);
  }

  /**
   * Skips the provider for callers that already hold the activity.
   */
  public static SwagoNavigationController newSwagoNavigationController(SwagoActivity activity) {
    return new SwagoNavigationController(activity);
  }

  public static SwagoNavigationController provideInstance(Provider<SwagoActivity> activityProvider) {
    return new SwagoNavigationController(activityProvider.get());
  }
}
