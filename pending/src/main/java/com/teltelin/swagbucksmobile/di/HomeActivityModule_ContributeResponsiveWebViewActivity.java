/*
 * Wires member injection for ResponsiveWebViewActivity. A dispatching injector looks the
 * activity's class up in the activity injector map and gets this module's subcomponent builder. It
 * seeds the builder with the activity and builds a subcomponent that injects it.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.home.activity.ResponsiveWebViewActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = HomeActivityModule_ContributeResponsiveWebViewActivity.ResponsiveWebViewActivitySubcomponent.class)
public abstract class HomeActivityModule_ContributeResponsiveWebViewActivity {
  private HomeActivityModule_ContributeResponsiveWebViewActivity() {}

  /**
   * The builder can be bound as a factory because AndroidInjector.Builder implements
   * AndroidInjector.Factory; a second entry under the same key in one component fails the Dagger
   * build.
   */
  @Binds
  @IntoMap
  @ActivityKey(ResponsiveWebViewActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ResponsiveWebViewActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ResponsiveWebViewActivitySubcomponent
      extends AndroidInjector<ResponsiveWebViewActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ResponsiveWebViewActivity> {}
  }
}
