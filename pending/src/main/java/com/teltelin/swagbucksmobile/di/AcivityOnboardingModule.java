/*
 * Adds AccessibilityOnboardingActivity to the activity injector map. It also gives that activity's
 * subcomponent the accessibility fragment module, so the onboarding fragments inject through it.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.view.accessibilityonboarding.AccessibilityOnboardingActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class AcivityOnboardingModule {
    @ContributesAndroidInjector(modules = AccessibilityFragmentModule.class)
    public abstract AccessibilityOnboardingActivity accessibilityOnboardingActivity();
}
