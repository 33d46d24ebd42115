/*
 * Registers an injector for LocationPermissionFragment. Its subcomponent builder is bound into the
 * fragment injector map under that class, and the enclosing component hands it out when the
 * fragment is injected, building a child subcomponent seeded with the instance.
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
        subcomponents = PermissionFragModuleBuilders_ContributeLocationPermissionFragment.LocationPermissionFragmentSubcomponent.class
)
public abstract class PermissionFragModuleBuilders_ContributeLocationPermissionFragment {
  /**
   * Holds only abstract bindings, so it is never constructed.
   */
  private PermissionFragModuleBuilders_ContributeLocationPermissionFragment() {}

  /**
   * Valid as a Factory because AndroidInjector.Builder implements it. One entry per key in a
   * component.
   */
  @Binds
  @IntoMap
  @FragmentKey(LocationPermissionFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(LocationPermissionFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface LocationPermissionFragmentSubcomponent extends AndroidInjector<LocationPermissionFragment> {
    /**
     * Each create call seeds the fragment and builds a fresh subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LocationPermissionFragment> {}
  }
}
