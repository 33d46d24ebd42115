/*
 * Gives RememberActivity its own subcomponent and puts that subcomponent's builder into Dagger
 * Android's class-keyed injector map, where injecting a RememberActivity looks it up.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.swago.RememberActivity;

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
    subcomponents = SwagoActivityModule_ContributeRememberActivity.RememberActivitySubcomponent.class
)
public abstract class SwagoActivityModule_ContributeRememberActivity {
  private SwagoActivityModule_ContributeRememberActivity() {}

  /**
   * This works because AndroidInjector.Builder implements AndroidInjector.Factory; a second map
   * entry under RememberActivity.class would fail the Dagger build.
   */
  @Binds
  @IntoMap
  @ActivityKey(RememberActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      RememberActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface RememberActivitySubcomponent extends AndroidInjector<RememberActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RememberActivity> {

    }
  }
}
