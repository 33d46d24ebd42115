/*
 * Registers WatchFragment's injector factory by binding the WatchFragmentSubcomponent builder as
 * the value of its map entry. Each injection of that fragment class is served by a subcomponent
 * built through this builder.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.watch.WatchFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeFragmentModuleBuilders_ContributeWatchFragment.WatchFragmentSubcomponent.class)
public abstract class HomeFragmentModuleBuilders_ContributeWatchFragment {
  private HomeFragmentModuleBuilders_ContributeWatchFragment() {}

  /**
   * This fills the injector map keyed by AndroidX Fragment classes. WatchFragment may
   * appear there only once.
   */
  @Binds
  @IntoMap
  @FragmentKey(WatchFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(WatchFragmentSubcomponent.Builder builder);

  /**
   * No modules are listed here, so WatchFragment's dependencies are looked up in the parent graph.
   */
  @Subcomponent
  public interface WatchFragmentSubcomponent extends AndroidInjector<WatchFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WatchFragment> {}
  }
}
