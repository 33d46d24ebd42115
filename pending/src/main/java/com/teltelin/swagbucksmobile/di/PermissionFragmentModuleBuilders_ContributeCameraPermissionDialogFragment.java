/*
 * Registers an injector for CameraPermissionDialogFragment. @Binds and @IntoMap place the
 * subcomponent's Builder, as an AndroidInjector.Factory, into the fragment injector map under the
 * CameraPermissionDialogFragment class key, so this dialog fragment is injected like any other
 * support fragment.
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
    subcomponents = PermissionFragmentModuleBuilders_ContributeCameraPermissionDialogFragment.CameraPermissionDialogFragmentSubcomponent.class
)
public abstract class PermissionFragmentModuleBuilders_ContributeCameraPermissionDialogFragment {
  /**
   * The private constructor keeps this annotation-only class uninstantiable.
   */
  private PermissionFragmentModuleBuilders_ContributeCameraPermissionDialogFragment() {}

  /**
   * The key names the exact dialog class, because entries are matched by the concrete class of the
   * fragment being injected.
   */
  @Binds
  @IntoMap
  @FragmentKey(CameraPermissionDialogFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      CameraPermissionDialogFragmentSubcomponent.Builder builder);

  /**
   * The Builder, from AndroidInjector.Builder, receives the dialog fragment as its seed and then
   * builds its injector.
   */
  @Subcomponent
  public interface CameraPermissionDialogFragmentSubcomponent extends AndroidInjector<CameraPermissionDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CameraPermissionDialogFragment> {}
  }
}
