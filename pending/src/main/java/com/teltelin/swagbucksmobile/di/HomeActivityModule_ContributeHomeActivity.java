/*
 * Registers an injector for HomeActivity, keyed by its class in the activity-injector map. Its
 * subcomponent installs HomeFragmentModuleBuilders, so fragments declared there are injected as
 * children of this activity's graph.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeActivityModule_ContributeHomeActivity.HomeActivitySubcomponent.class)
public abstract class HomeActivityModule_ContributeHomeActivity {
  private HomeActivityModule_ContributeHomeActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(HomeActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      HomeActivitySubcomponent.Builder builder);

  /**
   * Bindings from HomeFragmentModuleBuilders are visible only inside this activity's subcomponent
   * and its fragment children.
   */
  @Subcomponent(modules = HomeFragmentModuleBuilders.class)
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeActivity> {}
  }
}
