/*
 * Registers an injector for CameraPermissionDialogFragment by binding its subcomponent builder
 * into the fragment injector map under that class. Injection then creates a child subcomponent,
 * seeded with the dialog fragment, that inherits the enclosing component's bindings.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.permissionscreen.CameraPermissionDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = PermissionFragModuleBuilders_ContributeCameraPermissionDialogFragment.CameraPermissionDialogFragmentSubcomponent.class
)
public abstract class PermissionFragModuleBuilders_ContributeCameraPermissionDialogFragment {
  /**
   * Dagger calls only the abstract binding methods, so the class is never constructed.
   */
  private PermissionFragModuleBuilders_ContributeCameraPermissionDialogFragment() {}

  /**
   * The entry is matched against the fragment's exact runtime class, and one key per component is
   * allowed.
   */
  @Binds
  @IntoMap
  @FragmentKey(CameraPermissionDialogFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(CameraPermissionDialogFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CameraPermissionDialogFragmentSubcomponent extends AndroidInjector<CameraPermissionDialogFragment> {
    /**
     * create(fragment) seeds the instance before building, giving a fresh subcomponent per
     * injection.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CameraPermissionDialogFragment> {}
  }
}
