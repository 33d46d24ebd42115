/*
 * Registers an injector for SplashFragment. Its subcomponent builder is bound into the fragment
 * injector map under that class, so injecting the fragment builds a child subcomponent seeded with
 * it that inherits the splash activity component's bindings.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.splash.SplashFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = SplashFragmentModuleBuilders_ContributeSplashFragment.SplashFragmentSubcomponent.class
)
public abstract class SplashFragmentModuleBuilders_ContributeSplashFragment {
  /**
   * Only abstract bindings, so Dagger never constructs it.
   */
  private SplashFragmentModuleBuilders_ContributeSplashFragment() {}

  /**
   * Matched by the fragment's exact class. A duplicate FragmentKey in one component fails the
   * build.
   */
  @Binds
  @IntoMap
  @FragmentKey(SplashFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SplashFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
    /**
     * Seeds the fragment, then builds a fresh subcomponent per injection.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashFragment> {}
  }
}
