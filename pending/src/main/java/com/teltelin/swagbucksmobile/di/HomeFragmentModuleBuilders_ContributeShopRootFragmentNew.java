/*
 * Binds the subcomponent builder for ShopRootFragmentNew into the map of fragment injector
 * factories keyed by fragment class.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.shop.newshop.ShopRootFragmentNew;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeFragmentModuleBuilders_ContributeShopRootFragmentNew.ShopRootFragmentNewSubcomponent.class)
public abstract class HomeFragmentModuleBuilders_ContributeShopRootFragmentNew {
  private HomeFragmentModuleBuilders_ContributeShopRootFragmentNew() {}

  /**
   * Lookup uses the fragment's exact runtime class, so a subclass of ShopRootFragmentNew would not
   * be found under this key.
   */
  @Binds
  @IntoMap
  @FragmentKey(ShopRootFragmentNew.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ShopRootFragmentNewSubcomponent.Builder builder);

  @Subcomponent
  public interface ShopRootFragmentNewSubcomponent extends AndroidInjector<ShopRootFragmentNew> {
    /**
     * Receives the fragment through seedInstance, and build then creates the subcomponent that
     * performs the injection.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShopRootFragmentNew> {}
  }
}
