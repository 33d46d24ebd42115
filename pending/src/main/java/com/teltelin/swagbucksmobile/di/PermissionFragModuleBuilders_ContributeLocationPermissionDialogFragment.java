/*
 * Registers an injector for LocationPermissionDialogFragment. Its subcomponent builder is placed
 * in the fragment injector map under that class, so injecting the dialog builds a child
 * subcomponent seeded with it that sees the enclosing component's bindings.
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
        subcomponents = PermissionFragModuleBuilders_ContributeLocationPermissionDialogFragment.LocationPermissionDialogFragmentSubcomponent.class
)
public abstract class PermissionFragModuleBuilders_ContributeLocationPermissionDialogFragment {
  /**
   * Only abstract bindings, so Dagger never creates an instance.
   */
  private PermissionFragModuleBuilders_ContributeLocationPermissionDialogFragment() {}

  /**
   * The key must equal the fragment's exact runtime class, and a duplicate key in the same
   * component is rejected at build time.
   */
  @Binds
  @IntoMap
  @FragmentKey(LocationPermissionDialogFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(LocationPermissionDialogFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface LocationPermissionDialogFragmentSubcomponent extends AndroidInjector<LocationPermissionDialogFragment> {
    /**
     * create(fragment) seeds the dialog and builds, so a new subcomponent is made for each
     * injection.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LocationPermissionDialogFragment> {}
  }
}
