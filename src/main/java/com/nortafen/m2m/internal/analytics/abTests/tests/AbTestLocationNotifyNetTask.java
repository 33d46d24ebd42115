package com.nortafen.m2m.internal.analytics.abTests.tests;

import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.analytics.abTests.AbTestConfig;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;

/**
 * The "loc_notify_test" test: in variant B a failed location notify is retried.
 */
public class AbTestLocationNotifyNetTask extends AbTestBase {

    public AbTestLocationNotifyNetTask(AbTestsManager abTestsManager, AbTestConfig config, Analytics analytics) {
        super(abTestsManager, config, analytics);
    }
}
