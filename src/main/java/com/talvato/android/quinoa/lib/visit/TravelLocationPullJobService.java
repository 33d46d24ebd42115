/*
 * Job service for travel location pulls. It adds only the choice made after each run: an immediate
 * job ends there, while a periodic job schedules its successor with the same extras through
 * TravelJobScheduler, which advances the job index.
 */
package com.talvato.android.quinoa.lib.visit;

import android.app.job.JobParameters;
import android.os.Build;
import android.os.PersistableBundle;

import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.components.EventTypes;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
public class TravelLocationPullJobService extends VisitLocationPullJobService {

    @VisibleForTesting
    public TravelJobScheduler getTravelJobScheduler() {
        return new TravelJobScheduler(getQuinoaContext());
    }

    @Override
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public void scheduleNextRun(JobParameters params) {
        logInterval(EventTypes.INTERVAL_TRAVEL_LOCATION_PULL_JOB_SERVICE,
                TravelLocationPullJobService.class.getSimpleName(), "scheduleNextRun");

        TravelJobScheduler travelJobScheduler = getTravelJobScheduler();
        // The immediate id is recomputed from the same string hash the scheduler used when it
        // built the job, so the two always agree.
        if (params.getJobId() == travelJobScheduler.getImmediateJobId()) {
            tracer.trace("No rescheduling since immediate job id.");
        } else {
            tracer.trace("Rescheduling job.");
            // Schedule the single run with the exact same params as the one that just finished.
            //  - this will also increment the job id index.
            PersistableBundle travelLocationInput = params.getExtras();
            travelJobScheduler.rescheduleSingleJob(travelLocationInput);
        }
    }
}
