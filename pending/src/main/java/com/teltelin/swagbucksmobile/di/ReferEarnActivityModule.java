package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.view.home.activity.ReferEarnActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * all activities bind here.
 */
@Module
public abstract class ReferEarnActivityModule {
    /**
     * ReferEarnActivity with its fragments bind here
     */
  @ContributesAndroidInjector(modules = ReferEarnFragmentModuleBuilders.class)
  public abstract ReferEarnActivity contributeReferEarnActivity();
}
