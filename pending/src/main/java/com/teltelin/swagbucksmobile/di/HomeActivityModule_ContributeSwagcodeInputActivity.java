/*
 * Registers SwagcodeInputActivity with the activity injector map. The dispatching injector finds
 * this module's builder by the activity's class and builds a fresh subcomponent to inject each
 * instance.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.home.activity.SwagcodeInputActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = HomeActivityModule_ContributeSwagcodeInputActivity.SwagcodeInputActivitySubcomponent.class)
public abstract class HomeActivityModule_ContributeSwagcodeInputActivity {
  private HomeActivityModule_ContributeSwagcodeInputActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(SwagcodeInputActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      SwagcodeInputActivitySubcomponent.Builder builder);

  /**
   * Inherits inject(SwagcodeInputActivity) from AndroidInjector; the subcomponent lists no modules
   * of its own, so every dependency must come from the parent component.
   */
  @Subcomponent
  public interface SwagcodeInputActivitySubcomponent extends AndroidInjector<SwagcodeInputActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SwagcodeInputActivity> {}
  }
}
