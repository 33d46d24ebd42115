/*
 * Lists GrantPermissionActivity as an injectable activity. It has no fragment modules.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.view.accessibilityonboarding.GrantPermissionActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class GrantPermissionActivityModule {
    @ContributesAndroidInjector
    public abstract GrantPermissionActivity contributeGrantPermissionActivity();
}
