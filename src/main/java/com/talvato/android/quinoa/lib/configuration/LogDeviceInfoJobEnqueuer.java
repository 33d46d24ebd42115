/*
 * Schedules a one-time ConfigDownloadWorker run for logging device info and checking SDK state,
 * but only when the interval controller reports that seven days have passed since the last trigger
 * recorded under this tag. The controller's timestamp is read here and never written, so the
 * trigger must be recorded elsewhere by a setTriggered call with the same tag.
 */
package com.talvato.android.quinoa.lib.configuration;

import androidx.annotation.VisibleForTesting;
import unnamed.WorkConstraints;
import androidx.work.Data;
import androidx.work.NetworkType;

import com.talvato.android.quinoa.lib.TimeConstants;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.jobs.EventTriggerByIntervalController;
import com.talvato.android.quinoa.lib.jobs.SenseWorkRequest;
import com.talvato.android.quinoa.lib.jobs.SenseWorkScheduler;

public class LogDeviceInfoJobEnqueuer {

    /**
     * Serves two roles: with the controller's suffix it is the preferences key for the last
     * trigger time, and it is also the key of the boolean flag in the worker's input data.
     */
    public static final String LOG_DEVICE_INFO_AND_CHECK_SDK_STATE_TAG = "LogDeviceInfoAndCheckSdkState";

    @VisibleForTesting
    public static final long LOG_DEVICE_INFO_AND_CHECK_SDK_STATE_TRIGGER_INTERVAL_MS = TimeConstants.DAY.numMs(7);

    private static final Tracer TRACER = new Tracer(LogDeviceInfoJobEnqueuer.class.getSimpleName());

    private final SenseWorkScheduler senseWorkScheduler;
    private final EventTriggerByIntervalController eventTriggerController;

    public LogDeviceInfoJobEnqueuer(SenseWorkScheduler senseWorkScheduler,
                                    EventTriggerByIntervalController eventTriggerController) {

        this.senseWorkScheduler = senseWorkScheduler;
        this.eventTriggerController = eventTriggerController;
    }

    private boolean shouldLogDeviceInfo() {
        return eventTriggerController.canTrigger(LOG_DEVICE_INFO_AND_CHECK_SDK_STATE_TAG,
                LOG_DEVICE_INFO_AND_CHECK_SDK_STATE_TRIGGER_INTERVAL_MS);
    }

    public void enqueueJob() {
        if (shouldLogDeviceInfo()) {
            // The worker receives this flag keyed by the tag, and the request only runs while a
            // network connection is available.
            final Data inputData = new Data.Builder()
                    .putBoolean(LOG_DEVICE_INFO_AND_CHECK_SDK_STATE_TAG, true)
                    .build();
            final SenseWorkRequest senseWorkRequest = new SenseWorkRequest(ConfigDownloadWorker.TAG,
                    0, ConfigDownloadWorker.class,
                    new WorkConstraints.Builder()
                            .requiredNetworkType(NetworkType.CONNECTED)
                            .build(), inputData, false);
            senseWorkScheduler.scheduleOneTimeWork(senseWorkRequest);
        } else {
            TRACER.trace("Skipping Log Device Info and Check Sdk State request");
        }
    }
}
