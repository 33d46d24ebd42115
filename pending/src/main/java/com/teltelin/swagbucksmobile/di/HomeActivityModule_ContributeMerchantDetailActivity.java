/*
 * Registers MerchantDetailActivity in the Activity-keyed map of injector factories, with its
 * subcomponent builder as the entry's value. A request to inject that activity class is then
 * served by a MerchantDetailActivitySubcomponent built through this builder.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityModule_ContributeMerchantDetailActivity.MerchantDetailActivitySubcomponent.class)
public abstract class HomeActivityModule_ContributeMerchantDetailActivity {
  private HomeActivityModule_ContributeMerchantDetailActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(MerchantDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MerchantDetailActivitySubcomponent.Builder builder);

  /**
   * No modules are listed, so everything this subcomponent injects must be resolvable from its
   * parent graph.
   */
  @Subcomponent
  public interface MerchantDetailActivitySubcomponent extends AndroidInjector<MerchantDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MerchantDetailActivity> {}
  }
}
