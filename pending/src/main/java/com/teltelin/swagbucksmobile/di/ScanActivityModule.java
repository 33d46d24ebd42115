/*
 * Asks Dagger to derive an injector subcomponent for ScanActivity that also installs the scan
 * fragment injectors.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.view.home.shop.ScanActivity;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class ScanActivityModule {

    @ContributesAndroidInjector(modules = ScanFragmentModuleBuilders.class)
    public abstract ScanActivity contributeScanActivity();
}
