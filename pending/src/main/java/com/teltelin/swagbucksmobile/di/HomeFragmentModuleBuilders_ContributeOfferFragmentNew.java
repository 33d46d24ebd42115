/*
 * Adds an entry keyed by the ShopOfferFragmentNew class whose value is the builder of its own
 * subcomponent. This lets Dagger's Android injection create one short-lived component per fragment
 * instance to inject it.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.shop.newshop.ShopOfferFragmentNew;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeFragmentModuleBuilders_ContributeOfferFragmentNew.ShopOfferFragmentNewSubcomponent.class)
public abstract class HomeFragmentModuleBuilders_ContributeOfferFragmentNew {
  private HomeFragmentModuleBuilders_ContributeOfferFragmentNew() {}

  /**
   * No body is needed because the builder already implements AndroidInjector.Factory, so Dagger
   * uses it directly as the map value.
   */
  @Binds
  @IntoMap
  @FragmentKey(ShopOfferFragmentNew.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ShopOfferFragmentNewSubcomponent.Builder builder);

  @Subcomponent
  public interface ShopOfferFragmentNewSubcomponent extends AndroidInjector<ShopOfferFragmentNew> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShopOfferFragmentNew> {}
  }
}
