/*
 * Registers an injector for OpenPermissionFragment. A subcomponent scoped to that class is bound
 * into the fragment-injector map under the fragment's class, so an injection request for it
 * resolves to this builder.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.accessibilityonboarding.OpenPermissionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AccessibilityFragmentModule_ContributeOpenPermissionFragment.OpenPermissionFragmentSubcomponent.class)
public abstract class AccessibilityFragmentModule_ContributeOpenPermissionFragment {
  private AccessibilityFragmentModule_ContributeOpenPermissionFragment() {}

  /**
   * Binds the subcomponent builder as the map value keyed by OpenPermissionFragment. This entry is
   * what lets a fragment of that class be injected at all.
   */
  @Binds
  @IntoMap
  @FragmentKey(OpenPermissionFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      OpenPermissionFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface OpenPermissionFragmentSubcomponent extends AndroidInjector<OpenPermissionFragment> {
    /**
     * Inheriting AndroidInjector.Builder means the fragment is supplied as a seed instance before
     * build() creates the injector.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OpenPermissionFragment> {}
  }
}
