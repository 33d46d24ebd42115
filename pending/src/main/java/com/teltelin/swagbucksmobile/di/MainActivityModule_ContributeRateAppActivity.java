/*
 * Registers RateAppActivity in the Activity-keyed map of injector factories, using its
 * subcomponent builder as the value. Each injection of that activity class is performed by a
 * RateAppActivitySubcomponent created through this builder.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.rateapp.RateAppActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModule_ContributeRateAppActivity.RateAppActivitySubcomponent.class)
public abstract class MainActivityModule_ContributeRateAppActivity {
  private MainActivityModule_ContributeRateAppActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(RateAppActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(RateAppActivitySubcomponent.Builder builder);

  /**
   * Declares no modules, so RateAppActivity receives only bindings from its parent graph.
   */
  @Subcomponent
  public interface RateAppActivitySubcomponent extends AndroidInjector<RateAppActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RateAppActivity> {}
  }
}
