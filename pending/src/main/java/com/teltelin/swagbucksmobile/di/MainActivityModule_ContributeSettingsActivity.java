/*
 * Makes SettingsActivity injectable. A dispatching injector looks up SettingsActivity.class in the
 * activity injector map, gets this builder, and builds a subcomponent seeded with the activity to
 * inject it.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.home.activity.SettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = MainActivityModule_ContributeSettingsActivity.SettingsActivitySubcomponent.class
)
public abstract class MainActivityModule_ContributeSettingsActivity {
  private MainActivityModule_ContributeSettingsActivity() {}

  /**
   * Returning the wildcard Factory type lets this entry sit in the same map as the other
   * activities' factories.
   */
  @Binds
  @IntoMap
  @ActivityKey(SettingsActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SettingsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<SettingsActivity> {
    }
  }
}
