/*
 * Dagger factory for GeneralNavigationController, built the same way as the About factory. Each
 * get call pulls a GeneralActivity from the provider through provideInstance and returns a new
 * controller. create wraps a provider in a factory, while newGeneralNavigationController skips the
 * provider and takes the activity directly.
 */
package com.teltelin.swagbucksmobile.view.home.navigation;

import com.teltelin.swagbucksmobile.view.home.activity.GeneralActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneralNavigationController_Factory implements Factory<GeneralNavigationController> {
  private final Provider<GeneralActivity> generalActivityProvider;

  public GeneralNavigationController_Factory(Provider<GeneralActivity> generalActivityProvider) {
    this.generalActivityProvider = generalActivityProvider;
  }

  @Override
  public GeneralNavigationController get() {
    return provideInstance(generalActivityProvider);
  }

  public static GeneralNavigationController provideInstance(
      Provider<GeneralActivity> generalActivityProvider) {
    return new GeneralNavigationController(generalActivityProvider.get());
  }

  public static GeneralNavigationController_Factory create(
      Provider<GeneralActivity> generalActivityProvider) {
    return new GeneralNavigationController_Factory(generalActivityProvider);
  }

  public static GeneralNavigationController newGeneralNavigationController( GeneralActivity activity) {
    return new GeneralNavigationController(activity);
  }
}
