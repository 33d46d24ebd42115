/*
 * Declares injectors for the splash and GDPR activities. Only the splash activity carries fragment
 * bindings.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.view.gdpr.GDPRActivity;
import com.teltelin.swagbucksmobile.view.splash.SplashActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * all activities bind here.
 */
@Module
public abstract class SplashActivityModule {

    /**
     * SplashFragment's injector sits under this activity's subcomponent, so it can use the
     * activity's bindings.
     */
    @ContributesAndroidInjector(modules = {SplashFragmentModuleBuilders.class})
    public abstract SplashActivity contributeSplashActivity();//返回值:activity或者Fragment的子类

    /**
     * No child modules, so no fragment injectors are offered here.
     */
    @ContributesAndroidInjector
    public abstract GDPRActivity contributeGDPRActivity();
}
