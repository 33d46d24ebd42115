/*
 * Makes ScanMainFragment injectable by adding its subcomponent builder, typed as an
 * AndroidInjector factory, to the map Dagger consults by fragment class.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.shop.ScanMainFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent on the module ties it to whichever component installs this module,
 * making it that component's child.
 */
@dagger.Module(subcomponents = ScanFragmentModuleBuilders_ContributeScanMainFragment.ScanMainFragmentSubcomponent.class)
public abstract class ScanFragmentModuleBuilders_ContributeScanMainFragment {
  private ScanFragmentModuleBuilders_ContributeScanMainFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(ScanMainFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ScanMainFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ScanMainFragmentSubcomponent extends AndroidInjector<ScanMainFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ScanMainFragment> {}
  }
}
