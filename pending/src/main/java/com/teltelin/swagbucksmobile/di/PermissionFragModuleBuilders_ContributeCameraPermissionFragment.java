/*
 * Registers an injector for CameraPermissionFragment. Its subcomponent builder becomes the map
 * value for that class in the enclosing component's fragment injector map, and it yields a child
 * subcomponent per injection that can use the parent's bindings.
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
        subcomponents = PermissionFragModuleBuilders_ContributeCameraPermissionFragment.CameraPermissionFragmentSubcomponent.class
)
public abstract class PermissionFragModuleBuilders_ContributeCameraPermissionFragment {
  /**
   * Not meant to be instantiated, since it contains only abstract bindings.
   */
  private PermissionFragModuleBuilders_ContributeCameraPermissionFragment() {}

  /**
   * A Builder is a Factory through AndroidInjector.Builder. Repeating this key in one component
   * fails the build.
   */
  @Binds
  @IntoMap
  @FragmentKey(CameraPermissionFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(CameraPermissionFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CameraPermissionFragmentSubcomponent extends AndroidInjector<CameraPermissionFragment> {
    /**
     * Seeds the fragment, then builds a new subcomponent each time create is called.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CameraPermissionFragment> {}
  }
}
