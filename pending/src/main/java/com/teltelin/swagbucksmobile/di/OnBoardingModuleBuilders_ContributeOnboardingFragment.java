/*
 * Registers an injector for OnBoardingFragment: the builder of a child subcomponent is bound into
 * the component's fragment injector map, keyed by that fragment's class.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.home.onboarding.OnBoardingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = OnBoardingModuleBuilders_ContributeOnboardingFragment.OnBoardingFragmentSubcomponent.class
)
public abstract class OnBoardingModuleBuilders_ContributeOnboardingFragment {
  /**
   * Holds only abstract bindings, so Dagger never needs an instance.
   */
  private OnBoardingModuleBuilders_ContributeOnboardingFragment() {}

  /**
   * The Builder can stand in for a Factory because AndroidInjector.Builder implements it. A second
   * binding with the same FragmentKey in one component fails the Dagger build.
   */
  @Binds
  @IntoMap
  @FragmentKey(OnBoardingFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(OnBoardingFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface OnBoardingFragmentSubcomponent extends AndroidInjector<OnBoardingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OnBoardingFragment> {}
  }
}
