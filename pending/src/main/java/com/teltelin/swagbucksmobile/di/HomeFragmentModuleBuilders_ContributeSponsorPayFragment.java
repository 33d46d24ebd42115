/*
 * Registers SponsorPayFragment's injector factory by binding the SponsorPayFragmentSubcomponent
 * builder as its map value. Each injection of that fragment builds a new subcomponent through this
 * builder.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.discover.SponsorPayFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeFragmentModuleBuilders_ContributeSponsorPayFragment.SponsorPayFragmentSubcomponent.class)
public abstract class HomeFragmentModuleBuilders_ContributeSponsorPayFragment {
  private HomeFragmentModuleBuilders_ContributeSponsorPayFragment() {}

  /**
   * This fills the injector map keyed by AndroidX Fragment classes. A duplicate
   * SponsorPayFragment key fails the graph.
   */
  @Binds
  @IntoMap
  @FragmentKey(SponsorPayFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SponsorPayFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent declares no modules, so SponsorPayFragment's dependencies are resolved from
   * the enclosing component.
   */
  @Subcomponent
  public interface SponsorPayFragmentSubcomponent extends AndroidInjector<SponsorPayFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SponsorPayFragment> {}
  }
}
