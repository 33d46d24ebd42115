package com.talvato.android.quinoa.lib.visit;

import androidx.work.Data;
import androidx.work.NetworkType;

import com.talvato.android.quinoa.lib.BaseAsynchronousWorker;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.jobs.SenseWorkRequest;
import com.talvato.android.quinoa.lib.jobs.SenseWorkScheduler;

import java.util.concurrent.TimeUnit;

import unnamed.WorkConstraints;

/**
 * Pulls locations for the visit detector through WorkManager: a periodic FrequentLocationPullWorker
 * that each time requests locations for a short window, as foreground or background work.
 */
public class VisitLocationByWorkManager implements IRequestVisitLocations {

    private static final Tracer TRACER = new Tracer("VisitLocationByWorkManager");

    private final SenseWorkScheduler senseWorkScheduler;
    private final SdkManager sdkManager;
    private PostVisitSensorsController postVisitSensorsController;

    public VisitLocationByWorkManager(SenseWorkScheduler senseWorkScheduler, SdkManager sdkManager) {
        this.senseWorkScheduler = senseWorkScheduler;
        this.sdkManager = sdkManager;
    }

    /**
     * Replaces the current location pulling with one every intervalMs.
     */
    public void startLocationPulls(DetectType detectType, VisitType visitType, long intervalMs,
                                   long locRequestExpirationMs, long locRequestIntervalMs, boolean foreground) {
        Data data = new Data.Builder()
                .putString("name", detectType.description())
                .putLong("locRequestExpirationMs", locRequestExpirationMs)
                .putLong("locRequestIntervalMs", locRequestIntervalMs)
                .putString("extra_detect_type", detectType.name())
                .putString("extra_visit_type", visitType.name())
                .putBoolean(BaseAsynchronousWorker.FOREGROUND_WORKER_TAG, foreground)
                .putLong("extra_alarm_interval", locRequestExpirationMs)
                .build();
        // Foreground pulls are unique work under FOREGROUND_WORKER_TAG, which
        // ForegroundNotificationDeleteReceiver cancels when the notification is dismissed.
        stopLocationPulls();
        SenseWorkRequest request = new SenseWorkRequest(
                foreground ? BaseAsynchronousWorker.FOREGROUND_WORKER_TAG : BaseAsynchronousWorker.BACKGROUND_WORKER_TAG,
                TimeUnit.MILLISECONDS.toSeconds(intervalMs), FrequentLocationPullWorker.class,
                new WorkConstraints.Builder().requiredNetworkType(NetworkType.NOT_REQUIRED).build(),
                data, true);
        TRACER.trace("Location pulls every " + intervalMs + " ms for " + visitType);
        senseWorkScheduler.schedulePeriodicWork(request);
    }

    public void stopLocationPulls() {
        senseWorkScheduler.cancelWorkByTag(BaseAsynchronousWorker.FOREGROUND_WORKER_TAG);
        senseWorkScheduler.cancelWorkByTag(BaseAsynchronousWorker.BACKGROUND_WORKER_TAG);
    }

    public SdkManager getSdkManager() {
        return sdkManager;
    }

    @Override
    public void setSensorController(PostVisitSensorsController postVisitSensorsController) {
        this.postVisitSensorsController = postVisitSensorsController;
    }

    @Override
    public void finish() {
        TRACER.trace("Post-visit sensors finished");
    }

    @Override
    public void stopLocationUpdates() {
        if (postVisitSensorsController != null) {
            postVisitSensorsController.stop();
        }
    }
}
