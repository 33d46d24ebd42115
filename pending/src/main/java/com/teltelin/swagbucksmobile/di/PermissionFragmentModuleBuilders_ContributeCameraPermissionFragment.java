/*
 * Registers an injector for CameraPermissionFragment by binding the subcomponent's Builder as an
 * AndroidInjector.Factory into the fragment injector map, keyed by CameraPermissionFragment.class.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.permissionscreen.CameraPermissionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = PermissionFragmentModuleBuilders_ContributeCameraPermissionFragment.CameraPermissionFragmentSubcomponent.class
)
public abstract class PermissionFragmentModuleBuilders_ContributeCameraPermissionFragment {
  /**
   * The private constructor prevents instances; the class exists only to carry Dagger annotations.
   */
  private PermissionFragmentModuleBuilders_ContributeCameraPermissionFragment() {}

  /**
   * The factory is found by the fragment's exact class, so this key has to be
   * CameraPermissionFragment itself, separate from the dialog variant's key.
   */
  @Binds
  @IntoMap
  @FragmentKey(CameraPermissionFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      CameraPermissionFragmentSubcomponent.Builder builder);

  /**
   * The Builder extends AndroidInjector.Builder; it is seeded with the fragment, then builds the
   * injector that fills its members.
   */
  @Subcomponent
  public interface CameraPermissionFragmentSubcomponent extends AndroidInjector<CameraPermissionFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CameraPermissionFragment> {}
  }
}
