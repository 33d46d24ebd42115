/*
 * Registers an injector for AppUsagePermissionFragment. The fragment's subcomponent builder is put
 * into the fragment injector map of the component that installs this module, so injecting that
 * fragment creates a child subcomponent seeded with the fragment instance.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.permissionscreen.AppUsagePermissionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = PermissionFragModuleBuilders_ContributeAppUsagePermissionFragment.AppUsagePermissionFragmentSubcomponent.class
)
public abstract class PermissionFragModuleBuilders_ContributeAppUsagePermissionFragment {
  /**
   * Only abstract bindings, so there is nothing to construct.
   */
  private PermissionFragModuleBuilders_ContributeAppUsagePermissionFragment() {}

  /**
   * Duplicate FragmentKey entries within one component are a build error.
   */
  @Binds
  @IntoMap
  @FragmentKey(AppUsagePermissionFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AppUsagePermissionFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AppUsagePermissionFragmentSubcomponent extends AndroidInjector<AppUsagePermissionFragment> {
    /**
     * Each create(fragment) call seeds the fragment and builds a new subcomponent. No instance is
     * shared between injections.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AppUsagePermissionFragment> {}
  }
}
