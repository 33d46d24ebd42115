/*
 * Drives a data collection check for testing. proceed starts an instant config download tagged
 * DATA_COLLECTION and posts an ongoing status notification, and finish enables the international
 * shutoff through the test manager and then triggers instant visit annotating. triggerFakeVisit
 * hands the visit detector a generated visit together with this object as the location requester,
 * and both requester callbacks do nothing. triggerLocationPulling posts a status notification and
 * then asks the verification puller to pull locations. Every status message here goes out under
 * one notification id and one channel string.
 */
package com.talvato.android.quinoa.lib.testing;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.TimeConstants;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceScheduler;
import com.talvato.android.quinoa.lib.surveys.NotificationHelper;
import com.talvato.android.quinoa.lib.testing.constraints.TestingConstraint;
import com.talvato.android.quinoa.lib.verification.VerificationLocationPuller;
import com.talvato.android.quinoa.lib.visit.DetectType;
import com.talvato.android.quinoa.lib.visit.IRequestVisitLocations;
import com.talvato.android.quinoa.lib.visit.NotifyVisitRequest;
import com.talvato.android.quinoa.lib.visit.PostVisitSensorsController;
import com.talvato.android.quinoa.lib.visit.Visit;
import com.talvato.android.quinoa.lib.visit.VisitDetector;
import com.talvato.android.quinoa.lib.visit.VisitLocationRequest;
import com.talvato.android.quinoa.lib.visit.VisitType;

import androidx.annotation.VisibleForTesting;

/**
 * Simple task used for data verification and testing
 */
public class DataCollectionVerification extends TestingFeature implements IRequestVisitLocations {
    /**
     * Fixed id shared by every notification this class posts, so callers can address the same
     * notification.
     */
    public static final int NOTIFICATION_ID = 888125;

    // Location request interval
    @VisibleForTesting
    static final int LOCATION_REQUEST_INTERVAL_SECS = 10;

    private static final Tracer TRACER = new Tracer(DataCollectionVerification.class.getSimpleName());

    public static final String EXTRA_FORCED = "data_collection_force_upload_extra";
    public static final String EXTRA_TESTING = "data_collection_verification_extra";

    private final QuinoaContext quinoaContext;
    private final TestManager testManager;
    private final VisitDetector visitDetector;
    private final FakeVisitGenerator fakeVisitGenerator;
    private final PeriodicServiceScheduler periodicServiceScheduler;
    private final VerificationLocationPuller verificationLocationPuller;

    public DataCollectionVerification(final QuinoaContext quinoaContext,
                                      final PeriodicServiceScheduler periodicServiceScheduler,
                                      final VisitDetector visitDetector,
                                      final FakeVisitGenerator fakeVisitGenerator,
                                      final VerificationLocationPuller verificationLocationPuller,
                                      final TestManager testManager,
                                      TestingConstraint... constraints) {
        // Constraints go unchanged to the TestingFeature base.
        super(constraints);
        this.verificationLocationPuller = verificationLocationPuller;
        this.quinoaContext = quinoaContext;
        this.periodicServiceScheduler = periodicServiceScheduler;
        this.visitDetector = visitDetector;
        this.testManager = testManager;
        this.fakeVisitGenerator = fakeVisitGenerator;
    }

    @Override
    public void proceed() {
        // The download is requested before the notification is posted, and it is tagged with the
        // DATA_COLLECTION feature type.
        periodicServiceScheduler.triggerInstantConfigDownloading(true, TestingFeatureType.DATA_COLLECTION);
        // The notification is ongoing, unlike the one-off messages other features post.
        showNotification("Configuration downloading...", true);
    }

    @Override
    public void finish() {
        // The shutoff is enabled before visit annotating is triggered.
        testManager.enableInternationalShutoff();
        periodicServiceScheduler.triggerInstantVisitAnnotating(true);
    }

    /**
     * Helper method used to show notifications.
     *
     * @param message the message
     */
    public void showNotification(final String message, final boolean ongoing) {
        // Each message is also written to the production debug log, so it can be traced without
        // the notification.
        TRACER.traceProductionDebugLog(message);
        NotificationHelper.showNotification(quinoaContext, NOTIFICATION_ID,
                "Data collection verification", message, ongoing, "com.talvato.android.quinoa.testing");
    }

    /**
     * Used to trigger a fake visit detection
     */
    public void triggerFakeVisit() {
        // The fake visit is stamped with the current wall-clock time.
        Visit visit = fakeVisitGenerator.generate(System.currentTimeMillis());

        // The first value is 10 seconds in milliseconds, the next two are one minute and one
        // second, and the request is tagged as a VERIFICATION detection of a DEPARTURE visit.
        VisitLocationRequest visitLocationRequest = new VisitLocationRequest(TimeConstants.SECOND.numMs(LOCATION_REQUEST_INTERVAL_SECS),
                TimeConstants.MINUTE.numMs(),
                TimeConstants.SECOND.numMs(),
                DetectType.VERIFICATION, VisitType.DEPARTURE);
        // Passing this as the requester routes the detector's location callbacks to the no-op
        // methods below.
        visitDetector.notify(new NotifyVisitRequest(visit, this, visitLocationRequest));
    }

    /**
     * Triggers location pulling (to check if the location updates work)
     */
    public void triggerLocationPulling() {
        // The ongoing status is posted before the pull is requested.
        showNotification("Pulling location...", true);
        verificationLocationPuller.triggerLocationPulling();
    }

    /**
     * The sensor controller handed over by the detector is ignored.
     */
    @Override
    public void setSensorController(final PostVisitSensorsController postVisitSensorsController) {
        // empty
    }

    /**
     * There are no location updates of its own to stop.
     */
    @Override
    public void stopLocationUpdates() {
        // empty
    }
}
