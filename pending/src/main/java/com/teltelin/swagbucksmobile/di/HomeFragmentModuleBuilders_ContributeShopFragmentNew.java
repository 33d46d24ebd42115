/*
 * Makes ShopFragmentNew injectable through Dagger's Android injection by binding its subcomponent
 * builder into the fragment-keyed factory map. The subcomponent lists no modules of its own, so it
 * can only draw bindings from its parent component.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.shop.newshop.ShopFragmentNew;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeFragmentModuleBuilders_ContributeShopFragmentNew.ShopFragmentNewSubcomponent.class)
public abstract class HomeFragmentModuleBuilders_ContributeShopFragmentNew {
  private HomeFragmentModuleBuilders_ContributeShopFragmentNew() {}

  @Binds
  @IntoMap
  @FragmentKey(ShopFragmentNew.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ShopFragmentNewSubcomponent.Builder builder);

  /**
   * Each injection builds a new instance of this subcomponent, seeded with the fragment being
   * injected.
   */
  @Subcomponent
  public interface ShopFragmentNewSubcomponent extends AndroidInjector<ShopFragmentNew> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShopFragmentNew> {}
  }
}
