/*
 * Dagger factory for AboutNavigationController. get delegates to the static provideInstance, which
 * takes one AboutActivity from the provider on each call and wraps it in a new controller, so
 * repeated get calls never reuse a controller. create wraps a provider in a factory.
 * newAboutNavigationController builds from an activity the caller already holds.
 */
package com.teltelin.swagbucksmobile.view.home.navigation;

import com.teltelin.swagbucksmobile.view.home.activity.AboutActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutNavigationController_Factory implements Factory<AboutNavigationController> {
  private final Provider<AboutActivity> aboutActivityProvider;

  public AboutNavigationController_Factory(Provider<AboutActivity> aboutActivityProvider) {
    this.aboutActivityProvider = aboutActivityProvider;
  }

  @Override
  public AboutNavigationController get() {
    return provideInstance(aboutActivityProvider);
  }

  public static AboutNavigationController provideInstance(
      Provider<AboutActivity> aboutActivityProvider) {
    return new AboutNavigationController(aboutActivityProvider.get());
  }

  public static AboutNavigationController_Factory create(
      Provider<AboutActivity> aboutActivityProvider) {
    return new AboutNavigationController_Factory(aboutActivityProvider);
  }

  public static AboutNavigationController newAboutNavigationController( AboutActivity activity) {
    return new AboutNavigationController(activity);
  }
}
