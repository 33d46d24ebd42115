/*
 * Registers ViewAllActivity with Dagger's Android injection by binding its subcomponent builder
 * into the map of Activity injector factories. A dispatching injector picks the factory that
 * matches an activity's class.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.home.shop.newshop.ViewAllActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MerchantDetailActivityModule_ContributeViewAllActivity.ViewAllActivitySubcomponent.class)
public abstract class MerchantDetailActivityModule_ContributeViewAllActivity {
  private MerchantDetailActivityModule_ContributeViewAllActivity() {}

  /**
   * Uses the framework Activity type and ActivityKey, so the entry lands in the activity map
   * rather than the support fragment map.
   */
  @Binds
  @IntoMap
  @ActivityKey(ViewAllActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ViewAllActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ViewAllActivitySubcomponent extends AndroidInjector<ViewAllActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ViewAllActivity> {}
  }
}
