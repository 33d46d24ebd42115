/*
 * Lists the four onboarding fragment types that can receive member injection. Each abstract method
 * marked @ContributesAndroidInjector stands for one fragment, and its subcomponent and
 * injector-map entry are declared in the matching AccessibilityFragmentModule_Contribute class.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.view.accessibilityonboarding.BrowserCompatibility;
import com.teltelin.swagbucksmobile.view.accessibilityonboarding.EnableCashbackFragment;
import com.teltelin.swagbucksmobile.view.accessibilityonboarding.OpenPermissionFragment;
import com.teltelin.swagbucksmobile.view.accessibilityonboarding.SupportBrowserFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * This module is installed in the onboarding activity's subcomponent, so these fragments get their
 * injectors from inside that activity's graph.
 */
@Module
public abstract class AccessibilityFragmentModule {
    @ContributesAndroidInjector
    public abstract EnableCashbackFragment contributeEnableCashbackFragment();

    @ContributesAndroidInjector
    public abstract OpenPermissionFragment contributeOpenPermissionFragment();

    @ContributesAndroidInjector
    public abstract SupportBrowserFragment contributeSupportBrowserFragment();

    @ContributesAndroidInjector
    public abstract BrowserCompatibility contributeBrowserCompatibility();

}
