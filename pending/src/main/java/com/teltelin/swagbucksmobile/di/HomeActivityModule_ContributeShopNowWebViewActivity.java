/*
 * Adds ShopNowWebViewActivity to the activity injector map so its fields can be injected. Lookup
 * by class returns this module's subcomponent builder, which builds one subcomponent per activity
 * instance.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.home.activity.ShopNowWebViewActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = HomeActivityModule_ContributeShopNowWebViewActivity.ShopNowWebViewActivitySubcomponent.class)
public abstract class HomeActivityModule_ContributeShopNowWebViewActivity {
  /**
   * The private constructor blocks instantiation; Dagger uses the module only through its
   * annotations and its abstract binding method.
   */
  private HomeActivityModule_ContributeShopNowWebViewActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ShopNowWebViewActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ShopNowWebViewActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ShopNowWebViewActivitySubcomponent
      extends AndroidInjector<ShopNowWebViewActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShopNowWebViewActivity> {}
  }
}
