/*
 * Gives SwagoActivity its own subcomponent, with SwagoFragmentModuleBuilders installed in it, and
 * puts the subcomponent's builder into Dagger Android's class-keyed injector map for
 * SwagoActivity.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.swago.SwagoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This is implementation of Abstract Module using Dagger Android.
 */
@Module(
    subcomponents = SwagoActivityModule_ContributeSwagoActivity.SwagoActivitySubcomponent.class
)
public abstract class SwagoActivityModule_ContributeSwagoActivity {
  private SwagoActivityModule_ContributeSwagoActivity() {}

  /**
   * Keyed by SwagoActivity.class; a duplicate key in the same map fails the build.
   */
  @Binds
  @IntoMap
  @ActivityKey(SwagoActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      SwagoActivitySubcomponent.Builder builder);

  /**
   * Bindings from SwagoFragmentModuleBuilders are visible only inside this subcomponent, so they
   * reach SwagoActivity and not its sibling activities.
   */
  @Subcomponent(
      modules = {
          SwagoFragmentModuleBuilders.class
      }
  )
  public interface SwagoActivitySubcomponent extends AndroidInjector<SwagoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SwagoActivity> {

    }
  }
}
