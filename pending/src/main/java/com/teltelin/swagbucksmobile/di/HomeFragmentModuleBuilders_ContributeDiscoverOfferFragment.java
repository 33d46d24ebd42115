/*
 * Registers DiscoverOfferFragment's injector factory by binding the
 * DiscoverOfferFragmentSubcomponent builder as its map value. Injecting a DiscoverOfferFragment
 * goes through this builder, which creates a subcomponent and then injects the fragment's members.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.discover.DiscoverOfferFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeFragmentModuleBuilders_ContributeDiscoverOfferFragment.DiscoverOfferFragmentSubcomponent.class)
public abstract class HomeFragmentModuleBuilders_ContributeDiscoverOfferFragment {
  private HomeFragmentModuleBuilders_ContributeDiscoverOfferFragment() {}

  /**
   * This fills the injector map keyed by AndroidX Fragment classes. A duplicate
   * DiscoverOfferFragment key fails the graph.
   */
  @Binds
  @IntoMap
  @FragmentKey(DiscoverOfferFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(DiscoverOfferFragmentSubcomponent.Builder builder);

  /**
   * With no modules declared, every dependency DiscoverOfferFragment asks for has to be bound in
   * the parent graph.
   */
  @Subcomponent
  public interface DiscoverOfferFragmentSubcomponent extends AndroidInjector<DiscoverOfferFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DiscoverOfferFragment> {}
  }
}
