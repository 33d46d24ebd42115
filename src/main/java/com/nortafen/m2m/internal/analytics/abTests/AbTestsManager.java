package com.nortafen.m2m.internal.analytics.abTests;

import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.analytics.abTests.tests.AbTestBase;
import com.nortafen.m2m.internal.data.LocalData;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Assigns each A/B test's variant once per install (kept in LocalData) and passes analytics
 * events on to the running tests.
 */
public class AbTestsManager {

    public static final String OWNER = "ab_tests";

    public final LocalData localData;
    public final List<AbTestBase> tests = new CopyOnWriteArrayList<>();
    public Random random = new Random();

    public AbTestsManager(LocalData localData) {
        this.localData = localData;
    }

    public void register(AbTestBase test) {
        tests.add(test);
    }

    /**
     * The stored variant of the test, drawn the first time with the config's share of B.
     */
    public synchronized AbTestBase.TestVariant getVariant(AbTestConfig config) {
        String stored = localData.getString(OWNER, config.name, null);
        if (stored != null) {
            return AbTestBase.TestVariant.valueOf(stored);
        }
        AbTestBase.TestVariant variant = random.nextFloat() < config.variantBShare
                ? AbTestBase.TestVariant.VARIANT_B : AbTestBase.TestVariant.VARIANT_A;
        localData.putString(OWNER, config.name, variant.name());
        return variant;
    }

    public void onEvent(Analytics analytics, String event) {
        for (AbTestBase test : tests) {
            if (test.isEnabled()) {
                test.onEvent(analytics, event);
            }
        }
    }
}
