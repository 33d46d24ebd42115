/*
 * Wires GDPRActivity into activity injection. Its subcomponent builder is stored in the activity
 * injector map under its class, and injection builds a subcomponent seeded with the activity. This
 * subcomponent has no fragment modules.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.gdpr.GDPRActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = SplashActivityModule_ContributeGDPRActivity.GDPRActivitySubcomponent.class
)
public abstract class SplashActivityModule_ContributeGDPRActivity {
  /**
   * Abstract bindings only, so it is never instantiated.
   */
  private SplashActivityModule_ContributeGDPRActivity() {}

  /**
   * Lookup uses the exact runtime class. A repeated key in one component fails the build.
   */
  @Binds
  @IntoMap
  @ActivityKey(GDPRActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(GDPRActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface GDPRActivitySubcomponent extends AndroidInjector<GDPRActivity> {
    /**
     * create(activity) seeds and builds a new subcomponent each time.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GDPRActivity> {}
  }
}
