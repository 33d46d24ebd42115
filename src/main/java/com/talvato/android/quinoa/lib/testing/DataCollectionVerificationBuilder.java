package com.talvato.android.quinoa.lib.testing;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceScheduler;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceSchedulerBuilder;
import com.talvato.android.quinoa.lib.playservices.location.LocationClientHandlerV3;
import com.talvato.android.quinoa.lib.testing.constraints.TestingConstraint;
import com.talvato.android.quinoa.lib.verification.VerificationLocationCallback;
import com.talvato.android.quinoa.lib.verification.VerificationLocationPuller;
import com.talvato.android.quinoa.lib.visit.VisitDetector;
import com.talvato.android.quinoa.lib.visit.VisitDetectorBuilder;

/**
 * Wires a DataCollectionVerification; each collaborator passed as null is built from the context.
 */
public final class DataCollectionVerificationBuilder {

    private DataCollectionVerificationBuilder() {
    }

    public static DataCollectionVerification build(QuinoaContext quinoaContext) {
        return build(quinoaContext, null, null, null, null, new TestManager(quinoaContext));
    }

    public static DataCollectionVerification build(QuinoaContext quinoaContext,
                                                   PeriodicServiceScheduler periodicServiceScheduler,
                                                   VisitDetector visitDetector,
                                                   FakeVisitGenerator fakeVisitGenerator,
                                                   VerificationLocationPuller verificationLocationPuller,
                                                   TestManager testManager,
                                                   TestingConstraint... constraints) {
        return new DataCollectionVerification(quinoaContext,
                periodicServiceScheduler != null ? periodicServiceScheduler : PeriodicServiceSchedulerBuilder.build(quinoaContext),
                visitDetector != null ? visitDetector : VisitDetectorBuilder.build(quinoaContext),
                fakeVisitGenerator != null ? fakeVisitGenerator : new FakeVisitGenerator(),
                verificationLocationPuller != null ? verificationLocationPuller
                        : new VerificationLocationPuller(quinoaContext, LocationClientHandlerV3.getInstance(),
                        new VerificationLocationCallback(quinoaContext)),
                testManager != null ? testManager : new TestManager(quinoaContext),
                constraints);
    }
}
