/*
 * Declares injectors for the two permission activities. Only PermissionActivity also gets fragment
 * bindings.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.view.permissionscreen.BothPermissionActivity;
import com.teltelin.swagbucksmobile.view.permissionscreen.PermissionActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * all activities bind here.
 */
@Module
public abstract class PermissionActivityModule {
    /**
     * The fragment injectors from PermissionFragModuleBuilders sit inside this activity's
     * subcomponent, so they can use its bindings.
     */
    @ContributesAndroidInjector(modules = {PermissionFragModuleBuilders.class})
    public abstract PermissionActivity contributePermissionActivity();

    /**
     * This has no child modules, so the subcomponent offers no fragment injectors.
     */
    @ContributesAndroidInjector
    public abstract BothPermissionActivity contributeBothPermissionActivity();
}
