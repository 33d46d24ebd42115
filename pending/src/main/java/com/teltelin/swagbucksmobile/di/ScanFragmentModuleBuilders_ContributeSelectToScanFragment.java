/*
 * Binds SelectToScanFragment's subcomponent builder into the fragment injector factory map, keyed
 * by its class.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.shop.SelectToScanFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ScanFragmentModuleBuilders_ContributeSelectToScanFragment.SelectToScanFragmentSubcomponent.class)
public abstract class ScanFragmentModuleBuilders_ContributeSelectToScanFragment {
  private ScanFragmentModuleBuilders_ContributeSelectToScanFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(SelectToScanFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SelectToScanFragmentSubcomponent.Builder builder);

  /**
   * Injecting a SelectToScanFragment creates a fresh instance of this subcomponent seeded with
   * that fragment, then calls inject on it. Without a map entry for the class, the dispatching
   * injector throws instead.
   */
  @Subcomponent
  public interface SelectToScanFragmentSubcomponent extends AndroidInjector<SelectToScanFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SelectToScanFragment> {}
  }
}
