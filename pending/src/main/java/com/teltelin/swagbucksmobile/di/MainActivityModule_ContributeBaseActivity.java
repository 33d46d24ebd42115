/*
 * Supplies an injector for instances whose runtime class is exactly BaseActivity. It does so
 * through a subcomponent builder bound into the activity injector map under BaseActivity.class.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.BaseActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = MainActivityModule_ContributeBaseActivity.BaseActivitySubcomponent.class
)
public abstract class MainActivityModule_ContributeBaseActivity {
  private MainActivityModule_ContributeBaseActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(BaseActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BaseActivitySubcomponent.Builder builder);

  /**
   * The subcomponent has no modules of its own, so anything injected into BaseActivity must come
   * from parent component bindings.
   */
  @Subcomponent
  public interface BaseActivitySubcomponent extends AndroidInjector<BaseActivity> {
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<BaseActivity> {
    }
  }
}
