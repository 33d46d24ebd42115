/*
 * Declares one injector per permission screen fragment, five in all, two of them dialog fragments.
 * The module is installed in PermissionActivity's subcomponent, so each fragment subcomponent is
 * created as a child of the activity's.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.view.permissionscreen.AppUsagePermissionFragment;
import com.teltelin.swagbucksmobile.view.permissionscreen.CameraPermissionDialogFragment;
import com.teltelin.swagbucksmobile.view.permissionscreen.CameraPermissionFragment;
import com.teltelin.swagbucksmobile.view.permissionscreen.LocationPermissionDialogFragment;
import com.teltelin.swagbucksmobile.view.permissionscreen.LocationPermissionFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * all fragments bind here
 */
@Module
public abstract class PermissionFragModuleBuilders {

    /**
     * Each method's return type becomes the map key, so it must be the concrete fragment class
     * that is injected.
     */
    @ContributesAndroidInjector
    public abstract LocationPermissionFragment contributeLocationPermissionFragment();

    @ContributesAndroidInjector
    public abstract CameraPermissionFragment contributeCameraPermissionFragment();

    /**
     * Lookup is by exact class, so this dialog fragment needs its own entry rather than sharing
     * one with LocationPermissionFragment.
     */
    @ContributesAndroidInjector
    public abstract LocationPermissionDialogFragment contributeLocationPermissionDialogFragment();

    @ContributesAndroidInjector
    public abstract CameraPermissionDialogFragment contributeCameraPermissionDialogFragment();

    /**
     * Injecting a fragment that is not listed here finds no factory in this subcomponent and fails
     * at runtime.
     */
    @ContributesAndroidInjector
    public abstract AppUsagePermissionFragment contributeAppUsagePermissionFragment();
}
