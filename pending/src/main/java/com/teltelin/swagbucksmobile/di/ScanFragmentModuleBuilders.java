/*
 * Declares injector subcomponents for four fragments. Because ScanActivity's subcomponent installs
 * this module, each fragment's injector is a child of that activity's injector.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.view.home.shop.ScanFragment;
import com.teltelin.swagbucksmobile.view.home.shop.ScanMainFragment;
import com.teltelin.swagbucksmobile.view.home.shop.SelectToScanFragment;
import com.teltelin.swagbucksmobile.view.permissionscreen.ScanPermissionFragment;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class ScanFragmentModuleBuilders {

    /**
     * Each bodyless method becomes a subcomponent plus a map binding keyed by the returned
     * fragment class.
     */
    @ContributesAndroidInjector
    public abstract ScanFragment contributeScanFragment();

    @ContributesAndroidInjector
    public abstract ScanMainFragment contributeScanMainFragment();


    @ContributesAndroidInjector
    public abstract SelectToScanFragment contributeSelectToScanFragment();

    @ContributesAndroidInjector
    public abstract ScanPermissionFragment contributeScanPermissionFragment();
}
