/*
 * Declares separate injectors for OnBoardingFragment and DailyGoalFragment; installed in the
 * OnBoardingListActivity subcomponent, this module makes both fragments injectable beneath that
 * activity.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.view.home.home.DailyGoalFragment;
import com.teltelin.swagbucksmobile.view.home.home.onboarding.OnBoardingFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class OnBoardingModuleBuilders {
    @ContributesAndroidInjector
    public abstract OnBoardingFragment contributeOnboardingFragment();

    @ContributesAndroidInjector
    public abstract DailyGoalFragment contributeDailyGoalFragment();
}
