/*
 * Registers an injector for LocationPermissionFragment. The subcomponent's Builder is bound, via
 * @Binds and @IntoMap, as an AndroidInjector.Factory under the LocationPermissionFragment class
 * key in the fragment injector map.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.permissionscreen.LocationPermissionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = PermissionFragmentModuleBuilders_ContributeLocationPermissionFragment.LocationPermissionFragmentSubcomponent.class
)
public abstract class PermissionFragmentModuleBuilders_ContributeLocationPermissionFragment {
  /**
   * The private constructor keeps the class from being instantiated; Dagger uses only its
   * annotations.
   */
  private PermissionFragmentModuleBuilders_ContributeLocationPermissionFragment() {}

  /**
   * Lookup is by the fragment's concrete class, so the key must be LocationPermissionFragment
   * exactly.
   */
  @Binds
  @IntoMap
  @FragmentKey(LocationPermissionFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LocationPermissionFragmentSubcomponent.Builder builder);

  /**
   * The Builder inherits from AndroidInjector.Builder and is seeded with the fragment instance
   * before it builds the injector.
   */
  @Subcomponent
  public interface LocationPermissionFragmentSubcomponent extends AndroidInjector<LocationPermissionFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LocationPermissionFragment> {}
  }
}
