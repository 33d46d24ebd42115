/*
 * Declares the injector for OnBoardingListActivity and installs OnBoardingModuleBuilders so the
 * onboarding and daily-goal fragment injectors sit beneath that activity.
 */
package com.teltelin.swagbucksmobile.di;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class OnBoardingActivityModule {
    @ContributesAndroidInjector(
            modules = {com.teltelin.swagbucksmobile.di.OnBoardingModuleBuilders.class}
    )
    public abstract com.teltelin.swagbucksmobile.view.home.home.onboarding.OnBoardingListActivity contributeOnBoardingListActivity();
}
