/*
 * Lets DailyGoalAndStreakFragment receive injected members. Its class keys this module's
 * subcomponent builder in the support-fragment injector map, and the dispatching injector builds a
 * fresh subcomponent per fragment.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.home.DailyGoalAndStreakFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeFragmentModuleBuilders_ContributeDailyGoalAndStreakFragment.DailyGoalAndStreakFragmentSubcomponent.class)
public abstract class HomeFragmentModuleBuilders_ContributeDailyGoalAndStreakFragment {
  private HomeFragmentModuleBuilders_ContributeDailyGoalAndStreakFragment() {}

  /**
   * A missing entry here makes injecting DailyGoalAndStreakFragment fail at runtime; a duplicate
   * entry for the same key fails the Dagger build instead.
   */
  @Binds
  @IntoMap
  @FragmentKey(DailyGoalAndStreakFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(DailyGoalAndStreakFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface DailyGoalAndStreakFragmentSubcomponent extends AndroidInjector<DailyGoalAndStreakFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DailyGoalAndStreakFragment> {}
  }
}
