package com.nortafen.m2m.internal.analytics.abTests.tests;

import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.analytics.abTests.AbTestConfig;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;

/**
 * One A/B test: enabled by its config, with the variant its manager assigned.
 */
public abstract class AbTestBase {

    public enum TestVariant {
        VARIANT_A, VARIANT_B
    }

    public final AbTestsManager abTestsManager;
    public final AbTestConfig config;
    public final Analytics analytics;

    public AbTestBase(AbTestsManager abTestsManager, AbTestConfig config, Analytics analytics) {
        this.abTestsManager = abTestsManager;
        this.config = config;
        this.analytics = analytics;
        abTestsManager.register(this);
    }

    public boolean isEnabled() {
        return config.enabled;
    }

    public TestVariant getVariant() {
        return abTestsManager.getVariant(config);
    }

    /**
     * Each event of a running test is recorded again under the test's name and variant.
     */
    public void onEvent(Analytics analytics, String event) {
        analytics.forwardEvent(config.name + "_" + getVariant().name().toLowerCase() + "_" + event);
    }
}
