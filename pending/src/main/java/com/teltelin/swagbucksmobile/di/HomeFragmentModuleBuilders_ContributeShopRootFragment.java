/*
 * Registers a ShopRootFragment injector with Dagger.Android. The subcomponent below is bound,
 * through its builder, into the map of fragment injector factories, which is keyed by fragment
 * class.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.shop.ShopRootFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = HomeFragmentModuleBuilders_ContributeShopRootFragment.ShopRootFragmentSubcomponent.class
)
public abstract class HomeFragmentModuleBuilders_ContributeShopRootFragment {
  private HomeFragmentModuleBuilders_ContributeShopRootFragment() {}

  /**
   * The entry is keyed by ShopRootFragment.class. Lookup uses the fragment's exact runtime class,
   * so a subclass finds no entry here.
   */
  @Binds
  @IntoMap
  @FragmentKey(ShopRootFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ShopRootFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ShopRootFragmentSubcomponent extends AndroidInjector<ShopRootFragment> {
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<ShopRootFragment> {
    }
  }
}
