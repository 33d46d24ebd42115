/*
 * Registers LandingActivity for Dagger.Android injection by binding its subcomponent builder into
 * the activity injector factory map, keyed by LandingActivity.class.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.welcome.LandingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = MainActivityModule_ContributeLandingActivity.LandingActivitySubcomponent.class
)
public abstract class MainActivityModule_ContributeLandingActivity {
  /**
   * The constructor is private so the module is never instantiated, and Dagger only reads its
   * declarations.
   */
  private MainActivityModule_ContributeLandingActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(LandingActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LandingActivitySubcomponent.Builder builder);

  /**
   * Each build of this subcomponent is seeded with one LandingActivity and injects that instance's
   * members.
   */
  @Subcomponent
  public interface LandingActivitySubcomponent extends AndroidInjector<LandingActivity> {
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<LandingActivity> {
    }
  }
}
