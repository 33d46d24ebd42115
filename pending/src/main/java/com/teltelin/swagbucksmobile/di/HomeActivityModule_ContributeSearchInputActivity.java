/*
 * Makes SearchInputActivity injectable by the dispatching activity injector: its class is the map
 * key, and the value is the builder of a subcomponent created anew for each injected instance.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.home.activity.SearchInputActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = HomeActivityModule_ContributeSearchInputActivity.SearchInputActivitySubcomponent.class)
public abstract class HomeActivityModule_ContributeSearchInputActivity {
  private HomeActivityModule_ContributeSearchInputActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(SearchInputActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      SearchInputActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SearchInputActivitySubcomponent
      extends AndroidInjector<SearchInputActivity> {
    /**
     * The inherited create(instance) seeds the activity into the builder, builds the subcomponent
     * and injects the instance in one call.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchInputActivity> {}
  }
}
