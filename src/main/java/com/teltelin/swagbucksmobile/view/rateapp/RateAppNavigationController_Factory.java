/*
 * Supplies RateAppNavigationController instances through Dagger's Factory interface. get() asks
 * the stored activity provider for an activity and wraps it in a new controller each time, so this
 * class caches nothing. create builds the factory itself, and newRateAppNavigationController skips
 * providers when the activity is already at hand.
 */
package com.teltelin.swagbucksmobile.view.rateapp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateAppNavigationController_Factory implements Factory<RateAppNavigationController> {
  private final Provider<RateAppActivity> rateAppActivityProvider;

  public RateAppNavigationController_Factory(Provider<RateAppActivity> rateAppActivityProvider) {
    this.rateAppActivityProvider = rateAppActivityProvider;
  }

  @Override
  public RateAppNavigationController get() {
    return provideInstance(rateAppActivityProvider);
  }

  public static RateAppNavigationController provideInstance(
      Provider<RateAppActivity> rateAppActivityProvider) {
    // The activity provider is queried on every call, and each call returns a fresh controller.
    return new RateAppNavigationController(rateAppActivityProvider.get());
  }

  public static RateAppNavigationController_Factory create(
      Provider<RateAppActivity> rateAppActivityProvider) {
    return new RateAppNavigationController_Factory(rateAppActivityProvider);
  }

  public static RateAppNavigationController newRateAppNavigationController(
      RateAppActivity rateAppActivity) {
    return new RateAppNavigationController(rateAppActivity);
  }
}
