/*
 * Gives SwagoCongratsActivity its own subcomponent, with no extra modules, and puts that
 * subcomponent's builder into Dagger Android's class-keyed injector map so that injecting the
 * activity finds it.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.swago.SwagoCongratsActivity;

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
    subcomponents = SwagoActivityModule_ContributeSwagoCongratsActivity.SwagoCongratsActivitySubcomponent.class
)
public abstract class SwagoActivityModule_ContributeSwagoCongratsActivity {
  /**
   * The constructor is private, so this module is never instantiated.
   */
  private SwagoActivityModule_ContributeSwagoCongratsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(SwagoCongratsActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      SwagoCongratsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SwagoCongratsActivitySubcomponent extends AndroidInjector<SwagoCongratsActivity> {
    /**
     * Dagger implements this builder; the inherited seedInstance supplies the activity instance
     * before build creates the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SwagoCongratsActivity> {

    }
  }
}
