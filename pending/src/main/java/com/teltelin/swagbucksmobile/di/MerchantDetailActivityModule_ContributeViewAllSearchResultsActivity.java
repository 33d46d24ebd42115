/*
 * Lets ViewAllSearchResultsActivity be field-injected. A request for that activity finds this
 * builder in the activity-keyed factory map, seeds it with the activity, and builds a subcomponent
 * whose inject call fills the activity's injected members.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.home.shop.newshop.ViewAllSearchResultsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MerchantDetailActivityModule_ContributeViewAllSearchResultsActivity.ViewAllSearchResultsActivitySubcomponent.class)
public abstract class MerchantDetailActivityModule_ContributeViewAllSearchResultsActivity {
  private MerchantDetailActivityModule_ContributeViewAllSearchResultsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ViewAllSearchResultsActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ViewAllSearchResultsActivitySubcomponent.Builder builder);

  /**
   * Declares no modules, so everything injected into the activity must be provided by the
   * enclosing component.
   */
  @Subcomponent
  public interface ViewAllSearchResultsActivitySubcomponent extends AndroidInjector<ViewAllSearchResultsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ViewAllSearchResultsActivity> {}
  }
}
