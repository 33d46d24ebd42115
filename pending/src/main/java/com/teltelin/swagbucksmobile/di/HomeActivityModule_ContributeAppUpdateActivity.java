/*
 * Registers an injector for AppUpdateActivity. A subcomponent for that class is bound into the
 * activity-injector map under its class, and it is looked up when the activity requests injection.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.home.activity.AppUpdateActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeActivityModule_ContributeAppUpdateActivity.AppUpdateActivitySubcomponent.class)
public abstract class HomeActivityModule_ContributeAppUpdateActivity {
  private HomeActivityModule_ContributeAppUpdateActivity() {}

  /**
   * Maps the AppUpdateActivity class to this subcomponent's builder, which is the factory used to
   * inject the activity.
   */
  @Binds
  @IntoMap
  @ActivityKey(AppUpdateActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      AppUpdateActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AppUpdateActivitySubcomponent extends AndroidInjector<AppUpdateActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AppUpdateActivity> {}
  }
}
