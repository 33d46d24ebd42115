/*
 * Dagger module naming five permission-screen fragments, two of them dialog fragments, that
 * receive member injection. For each abstract method, Dagger sets up a subcomponent for the return
 * type and puts its injector factory into the fragment injector map, keyed by class. The
 * PermissionFragmentModuleBuilders_Contribute modules in this package hold those bindings. Method
 * names are free, but each return type needs its own entry, because the map is keyed by class.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.view.permissionscreen.AppUsagePermissionFragment;
import com.teltelin.swagbucksmobile.view.permissionscreen.CameraPermissionDialogFragment;
import com.teltelin.swagbucksmobile.view.permissionscreen.CameraPermissionFragment;
import com.teltelin.swagbucksmobile.view.permissionscreen.LocationPermissionDialogFragment;
import com.teltelin.swagbucksmobile.view.permissionscreen.LocationPermissionFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class PermissionFragmentModuleBuilders {
    @ContributesAndroidInjector
    public abstract LocationPermissionFragment contributeLocationPermissionFragment();

    @ContributesAndroidInjector
    public abstract CameraPermissionFragment contributeCameraPermissionFragment();

    @ContributesAndroidInjector
    public abstract AppUsagePermissionFragment contributeAppUsagePermissionFragment();

    @ContributesAndroidInjector
    public abstract LocationPermissionDialogFragment contributeLocationPermissionDialogFragment();

    @ContributesAndroidInjector
    public abstract CameraPermissionDialogFragment contributeCameraPermissionDialogFragment();

}
