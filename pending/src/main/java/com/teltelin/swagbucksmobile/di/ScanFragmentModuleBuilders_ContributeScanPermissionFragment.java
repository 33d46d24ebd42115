/*
 * Registers an injector for ScanPermissionFragment, which lives in a different package from the
 * other scan fragments, in the fragment-class-keyed factory map.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.permissionscreen.ScanPermissionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ScanFragmentModuleBuilders_ContributeScanPermissionFragment.ScanPermissionFragmentSubcomponent.class)
public abstract class ScanFragmentModuleBuilders_ContributeScanPermissionFragment {
  private ScanFragmentModuleBuilders_ContributeScanPermissionFragment() {}

  /**
   * If two modules in one component bind the same FragmentKey, Dagger reports a duplicate map key,
   * so each fragment class can be registered only once per component.
   */
  @Binds
  @IntoMap
  @FragmentKey(ScanPermissionFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ScanPermissionFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ScanPermissionFragmentSubcomponent extends AndroidInjector<ScanPermissionFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ScanPermissionFragment> {}
  }
}
