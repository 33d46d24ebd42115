/*
 * Binds the subcomponent builder for ViewAllStoresActivity as its AndroidInjector factory in the
 * multibound activity map, keyed by the activity class.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.home.shop.newshop.ViewAllStoresActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here makes Dagger attach it as a child of whichever component installs
 * this module.
 */
@dagger.Module(subcomponents = MerchantDetailActivityModule_ContributeViewAllStoresActivity.ViewAllStoresActivitySubcomponent.class)
public abstract class MerchantDetailActivityModule_ContributeViewAllStoresActivity {
  private MerchantDetailActivityModule_ContributeViewAllStoresActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ViewAllStoresActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ViewAllStoresActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ViewAllStoresActivitySubcomponent extends AndroidInjector<ViewAllStoresActivity> {
    /**
     * Abstract because Dagger supplies the implementation.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ViewAllStoresActivity> {}
  }
}
