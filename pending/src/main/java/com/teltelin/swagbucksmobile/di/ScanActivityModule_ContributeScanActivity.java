/*
 * Registers ScanActivity's injector subcomponent under its class in the activity injector factory
 * map.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.home.shop.ScanActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ScanActivityModule_ContributeScanActivity.ScanActivitySubcomponent.class)
public abstract class ScanActivityModule_ContributeScanActivity {
  private ScanActivityModule_ContributeScanActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ScanActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ScanActivitySubcomponent.Builder builder);

  /**
   * This subcomponent installs ScanFragmentModuleBuilders, so the fragment injector factories
   * declared there become children of the ScanActivity subcomponent and can use bindings available
   * to that activity.
   */
  @Subcomponent(modules = ScanFragmentModuleBuilders.class)
  public interface ScanActivitySubcomponent extends AndroidInjector<ScanActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ScanActivity> {}
  }
}
