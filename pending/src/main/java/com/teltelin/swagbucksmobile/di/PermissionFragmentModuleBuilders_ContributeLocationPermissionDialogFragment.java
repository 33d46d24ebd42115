/*
 * Registers an injector for LocationPermissionDialogFragment. Through @Binds and @IntoMap, the
 * subcomponent's Builder becomes the AndroidInjector.Factory stored under the
 * LocationPermissionDialogFragment class key in the map Dagger consults for support fragments.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.permissionscreen.LocationPermissionDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = PermissionFragmentModuleBuilders_ContributeLocationPermissionDialogFragment.LocationPermissionDialogFragmentSubcomponent.class
)
public abstract class PermissionFragmentModuleBuilders_ContributeLocationPermissionDialogFragment {
  /**
   * The private constructor blocks instantiation of this annotation-only class.
   */
  private PermissionFragmentModuleBuilders_ContributeLocationPermissionDialogFragment() {}

  /**
   * Entries are matched by exact class, so this key is distinct from LocationPermissionFragment's,
   * and each class reaches its own subcomponent.
   */
  @Binds
  @IntoMap
  @FragmentKey(LocationPermissionDialogFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LocationPermissionDialogFragmentSubcomponent.Builder builder);

  /**
   * The Builder takes the dialog fragment as its seed, following AndroidInjector.Builder, before
   * it builds the injector.
   */
  @Subcomponent
  public interface LocationPermissionDialogFragmentSubcomponent extends AndroidInjector<LocationPermissionDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LocationPermissionDialogFragment> {}
  }
}
