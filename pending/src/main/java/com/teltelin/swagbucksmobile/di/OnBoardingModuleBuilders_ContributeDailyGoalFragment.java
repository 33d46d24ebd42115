/*
 * Maps DailyGoalFragment's class to a factory that builds a subcomponent injecting that fragment,
 * through the fragment-keyed map used for dispatching.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.home.DailyGoalFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OnBoardingModuleBuilders_ContributeDailyGoalFragment.DailyGoalFragmentSubcomponent.class)
public abstract class OnBoardingModuleBuilders_ContributeDailyGoalFragment {
    @Binds
    @IntoMap
    @FragmentKey(DailyGoalFragment.class)
    public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(DailyGoalFragmentSubcomponent.Builder builder);

    private OnBoardingModuleBuilders_ContributeDailyGoalFragment() {}

    /**
     * No modules are listed, so the subcomponent adds no bindings and resolves the fragment's
     * dependencies from its ancestors, including the onboarding activity's subcomponent when this
     * module is installed there.
     */
    @Subcomponent
    public interface DailyGoalFragmentSubcomponent extends AndroidInjector<DailyGoalFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DailyGoalFragment> {}
    }
}
