/*
 * Pulls locations for stationary visit detection as a job service, and after each run decides
 * whether to chain another job. Immediate runs end there, while periodic runs hand their extras
 * back to StationaryJobScheduler so the chain continues.
 */
package com.talvato.android.quinoa.lib.visit;

import android.app.job.JobParameters;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.components.EventTypes;

/**
 * JobService subclass used to pull {@link android.location.Location}s for stationary Visit detection.
 */

@RequiresApi(api = Build.VERSION_CODES.O)
public class StationaryLocationPullJobService extends VisitLocationPullJobService {

    @VisibleForTesting
    public StationaryJobScheduler getStationaryJobScheduler() {
        // Creates a new scheduler on each call, bound to the service's QuinoaContext.
        return new StationaryJobScheduler(getQuinoaContext());
    }

    @Override
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public void scheduleNextRun(JobParameters jobParameters) {
        logInterval(EventTypes.INTERVAL_STATIONARY_LOCATION_PULL_JOB_SERVICE, StationaryLocationPullJobService.class.getSimpleName(), "scheduleNextRun");
        StationaryJobScheduler jobScheduler = getStationaryJobScheduler();
        // Only the immediate job is compared by ID, so any other job ID is treated as periodic and
        // schedules its successor.
        if (jobParameters.getJobId() == jobScheduler.getImmediateJobId()) {
            tracer.trace("No rescheduling since immediate job id.");
        } else {
            tracer.trace("Rescheduling job.");
            jobScheduler.rescheduleSingleJob(jobParameters.getExtras());
        }
    }

}
