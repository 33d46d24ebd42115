/*
 * Registers an injector for FragmentStores in Dagger's map of fragment injector factories. A
 * dispatching injector that receives a FragmentStores instance finds this factory by class, builds
 * a subcomponent, and injects that instance's fields.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.shop.newshop.FragmentStores;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeFragmentModuleBuilders_ContributeFragmentStores.FragmentStoresSubcomponent.class)
public abstract class HomeFragmentModuleBuilders_ContributeFragmentStores {
  /**
   * The class holds only abstract bindings, so the private constructor keeps it from being
   * instantiated.
   */
  private HomeFragmentModuleBuilders_ContributeFragmentStores() {}

  @Binds
  @IntoMap
  @FragmentKey(FragmentStores.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FragmentStoresSubcomponent.Builder builder);

  @Subcomponent
  public interface FragmentStoresSubcomponent extends AndroidInjector<FragmentStores> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FragmentStores> {}
  }
}
