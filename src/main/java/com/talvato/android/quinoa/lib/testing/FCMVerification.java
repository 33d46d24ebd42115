/*
 * Testing feature whose proceed step only logs a trace line and requests an instant config
 * download from the periodic service scheduler, tagged FCM. It shows no notification and keeps no
 * state beyond the scheduler.
 */
package com.talvato.android.quinoa.lib.testing;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceScheduler;
import com.talvato.android.quinoa.lib.testing.constraints.TestingConstraint;

public class FCMVerification extends TestingFeature {
    private static final Tracer TRACER = new Tracer(FCMVerification.class.getSimpleName());

    private final PeriodicServiceScheduler periodicServiceScheduler;

    public FCMVerification(final PeriodicServiceScheduler periodicServiceScheduler,
                           TestingConstraint... constraints) {
        super(constraints);
        this.periodicServiceScheduler = periodicServiceScheduler;
    }

    @Override
    public void proceed() {
        TRACER.traceProductionDebugLog("FCM Verification: Proceed with FCM Verification");
        // Unlike the data collection check, this passes false as the first argument.
        periodicServiceScheduler.triggerInstantConfigDownloading(false, TestingFeatureType.FCM);
    }
}
