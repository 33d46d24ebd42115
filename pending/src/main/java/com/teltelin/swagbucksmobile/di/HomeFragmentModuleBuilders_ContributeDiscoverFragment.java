/*
 * Binds the injector for DiscoverFragment, separate from the one for SwagbucksDiscoverFragment.
 * Lookup is by exact class, so each gets its own builder and subcomponent.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.discover.DiscoverFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeFragmentModuleBuilders_ContributeDiscoverFragment.DiscoverFragmentSubcomponent.class)
public abstract class HomeFragmentModuleBuilders_ContributeDiscoverFragment {
  /**
   * Private constructor: the module is abstract and is read only through its annotations, never
   * instantiated.
   */
  private HomeFragmentModuleBuilders_ContributeDiscoverFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(DiscoverFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(DiscoverFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface DiscoverFragmentSubcomponent extends AndroidInjector<DiscoverFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DiscoverFragment> {}
  }
}
