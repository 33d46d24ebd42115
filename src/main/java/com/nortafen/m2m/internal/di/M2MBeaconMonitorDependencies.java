/*
 * Holder whose two fields AppComponent.inject fills with the shared AnalyticsManager and
 * AbTestsConfigManager; both getters return null until inject has run on it.
 */
package com.nortafen.m2m.internal.di;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsConfigManager;

import javax.inject.Inject;

public class M2MBeaconMonitorDependencies {

    @Inject
    public AnalyticsManager analyticsManager;
    @Inject
    public AbTestsConfigManager abTestsConfigManager;

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public AbTestsConfigManager getAbTestsConfigManager() {
        return abTestsConfigManager;
    }

}
