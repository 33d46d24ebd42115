/*
 * Registers a Dagger subcomponent for DailyGoalFragment and binds its builder into the fragment
 * injector map, so that dagger.android can look up the factory by fragment class.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.home.DailyGoalFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = HomeFragmentModuleBuilders_ContributeDailyGoalFragment.DailyGoalFragmentSubcomponent.class
)
public abstract class HomeFragmentModuleBuilders_ContributeDailyGoalFragment {
  /**
   * The module only declares bindings, so it is never instantiated.
   */
  private HomeFragmentModuleBuilders_ContributeDailyGoalFragment() {}

  /**
   * Duplicate FragmentKey entries for DailyGoalFragment would fail at compile time.
   */
  @Binds
  @IntoMap
  @FragmentKey(DailyGoalFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      DailyGoalFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface DailyGoalFragmentSubcomponent extends AndroidInjector<DailyGoalFragment> {
    /**
     * Dagger generates the builder's implementation.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DailyGoalFragment> {}
  }
}
