/*
 * Wires SplashActivity into activity injection. Its builder is stored in the activity injector map
 * under its class, and the resulting subcomponent includes SplashFragment's injector, so that
 * fragment is injected as a child of the activity.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.splash.SplashActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = SplashActivityModule_ContributeSplashActivity.SplashActivitySubcomponent.class
)
public abstract class SplashActivityModule_ContributeSplashActivity {
  /**
   * Holds only abstract bindings, so no instance is made.
   */
  private SplashActivityModule_ContributeSplashActivity() {}

  /**
   * Valid as a Factory through AndroidInjector.Builder. The key must be unique within the
   * component.
   */
  @Binds
  @IntoMap
  @ActivityKey(SplashActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SplashActivitySubcomponent.Builder builder);

  /**
   * Listing SplashFragmentModuleBuilders makes SplashFragment's subcomponent a child of this one.
   */
  @Subcomponent(
      modules = SplashFragmentModuleBuilders.class
  )
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
