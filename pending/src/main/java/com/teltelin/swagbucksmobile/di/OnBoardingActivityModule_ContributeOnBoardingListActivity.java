/*
 * Registers OnBoardingListActivity's injector in the activity-keyed map, backed by a subcomponent
 * that installs OnBoardingModuleBuilders so OnBoardingFragment and DailyGoalFragment can be
 * injected under it.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OnBoardingActivityModule_ContributeOnBoardingListActivity.OnBoardingListActivitySubcomponent.class)
public abstract class OnBoardingActivityModule_ContributeOnBoardingListActivity {
    /**
     * The key is the activity's exact class, and dispatching looks it up by the runtime class of
     * the instance; a duplicate key in the same component makes the Dagger build fail.
     */
    @Binds
    @IntoMap
    @ActivityKey(com.teltelin.swagbucksmobile.view.home.home.onboarding.OnBoardingListActivity.class)
    public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(OnBoardingListActivitySubcomponent.Builder builder);

    private OnBoardingActivityModule_ContributeOnBoardingListActivity() {}

    @Subcomponent(
            modules = {com.teltelin.swagbucksmobile.di.OnBoardingModuleBuilders.class}
    )
    public interface OnBoardingListActivitySubcomponent extends AndroidInjector<com.teltelin.swagbucksmobile.view.home.home.onboarding.OnBoardingListActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<com.teltelin.swagbucksmobile.view.home.home.onboarding.OnBoardingListActivity> {}
    }
}
