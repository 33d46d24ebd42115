/*
 * Registers HomeDiscoverFragment with the fragment injector map. Because lookup uses the
 * fragment's runtime class, a subclass of HomeDiscoverFragment would not match this entry.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.home.HomeDiscoverFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeFragmentModuleBuilders_ContributeHomeDiscoverFragment.HomeDiscoverFragmentSubcomponent.class)
public abstract class HomeFragmentModuleBuilders_ContributeHomeDiscoverFragment {
  private HomeFragmentModuleBuilders_ContributeHomeDiscoverFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(HomeDiscoverFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(HomeDiscoverFragmentSubcomponent.Builder builder);

  /**
   * Extends AndroidInjector, which gives it inject(HomeDiscoverFragment); with no modules, its
   * dependencies come from the parent component.
   */
  @Subcomponent
  public interface HomeDiscoverFragmentSubcomponent extends AndroidInjector<HomeDiscoverFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeDiscoverFragment> {}
  }
}
