/*
 * Declares the injector for SplashFragment, installed under SplashActivity's subcomponent.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.view.splash.SplashFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * all fragments bind here
 */
@Module
public abstract class SplashFragmentModuleBuilders {

    /**
     * This module registers no other fragment.
     */
    @ContributesAndroidInjector
    public abstract SplashFragment contributeSplashFragment();
}
