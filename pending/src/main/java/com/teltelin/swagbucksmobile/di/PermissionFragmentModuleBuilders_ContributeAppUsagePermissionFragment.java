/*
 * Registers an injector for AppUsagePermissionFragment. The subcomponent's Builder is bound,
 * through @Binds and @IntoMap, as an AndroidInjector.Factory under the AppUsagePermissionFragment
 * class key in the fragment injector map.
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
    subcomponents = PermissionFragmentModuleBuilders_ContributeAppUsagePermissionFragment.AppUsagePermissionFragmentSubcomponent.class
)
public abstract class PermissionFragmentModuleBuilders_ContributeAppUsagePermissionFragment {
  /**
   * The private constructor blocks instantiation; Dagger reads only the annotations here.
   */
  private PermissionFragmentModuleBuilders_ContributeAppUsagePermissionFragment() {}

  /**
   * Lookup uses the fragment's exact class, so the key must name AppUsagePermissionFragment and
   * not a parent type.
   */
  @Binds
  @IntoMap
  @FragmentKey(AppUsagePermissionFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      AppUsagePermissionFragmentSubcomponent.Builder builder);

  /**
   * The Builder inherits from AndroidInjector.Builder and is seeded with the fragment instance
   * before it builds the injector.
   */
  @Subcomponent
  public interface AppUsagePermissionFragmentSubcomponent extends AndroidInjector<AppUsagePermissionFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AppUsagePermissionFragment> {}
  }
}
