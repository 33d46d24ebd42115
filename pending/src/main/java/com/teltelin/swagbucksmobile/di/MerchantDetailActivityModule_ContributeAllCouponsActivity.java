/*
 * Registers AllCouponsActivity with Dagger.Android. The subcomponent declared here injects it, and
 * its builder is bound under AllCouponsActivity.class in the activity injector factory map.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.home.shop.coupons.AllCouponsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = MerchantDetailActivityModule_ContributeAllCouponsActivity.AllCouponsActivitySubcomponent.class
)
public abstract class MerchantDetailActivityModule_ContributeAllCouponsActivity {
  private MerchantDetailActivityModule_ContributeAllCouponsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(AllCouponsActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AllCouponsActivitySubcomponent.Builder builder);

  /**
   * The subcomponent declares no modules, so AllCouponsActivity can only receive its own seeded
   * instance and bindings from parent components.
   */
  @Subcomponent
  public interface AllCouponsActivitySubcomponent extends AndroidInjector<AllCouponsActivity> {
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<AllCouponsActivity> {
    }
  }
}
