/*
 * Binds ScanFragment's subcomponent builder into the fragment injector factory map, so
 * ScanFragment can be injected through Dagger's Android support injection.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.shop.ScanFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ScanFragmentModuleBuilders_ContributeScanFragment.ScanFragmentSubcomponent.class)
public abstract class ScanFragmentModuleBuilders_ContributeScanFragment {
  private ScanFragmentModuleBuilders_ContributeScanFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(ScanFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ScanFragmentSubcomponent.Builder builder);

  /**
   * Has no modules of its own, so all of its bindings come from the component it is attached to.
   */
  @Subcomponent
  public interface ScanFragmentSubcomponent extends AndroidInjector<ScanFragment> {
    /**
     * Dagger supplies the concrete builder, and callers pass the fragment via seedInstance before
     * calling build.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ScanFragment> {}
  }
}
