/*
 * Provides the injector for AdGemFragment, keyed by that class in the support-fragment injector
 * map. It pairs with contributeAdGemOfferResp in HomeFragmentModuleBuilders and builds one
 * subcomponent per injected fragment.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.discover.AdGemFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeFragmentModuleBuilders_ContributeAdGemOfferResp.AdGemFragmentSubcomponent.class)
public abstract class HomeFragmentModuleBuilders_ContributeAdGemOfferResp {
  private HomeFragmentModuleBuilders_ContributeAdGemOfferResp() {}

  /**
   * The key uses FragmentKey from the support package, which matches the androidx Fragment bound
   * as the factory's type.
   */
  @Binds
  @IntoMap
  @FragmentKey(AdGemFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AdGemFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AdGemFragmentSubcomponent extends AndroidInjector<AdGemFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AdGemFragment> {}
  }
}
