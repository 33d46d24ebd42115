/*
 * Schedules one-off JobScheduler jobs that run TravelLocationPullJobService, either at once or
 * inside a window centred on an alarm interval. schedule starts a chain at index 0. Each later job
 * is built by rescheduleSingleJob from the extras of the job that just ran, and the index flips
 * between 0 and 1, so consecutive periodic jobs alternate between two job ids and the next job
 * never reuses the running one's id. scheduleImmediate uses one fixed id that the service checks
 * to end the chain. cancelAll removes every pending job aimed at that service.
 */
package com.talvato.android.quinoa.lib.visit;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.BundleUtil;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
class TravelJobScheduler {

    private static final Tracer TRACER = new Tracer(TravelJobScheduler.class.getSimpleName());

    /**
     * Number of periodic job ids the index cycles through, so the ids end in 0 or 1.
     */
    private static final int MAX_JOB_IDS = 2;
    @VisibleForTesting
    public static final String IMMEDIATE_JOB_ID = "ImmediateTravelJob";
    @VisibleForTesting
    public static final String PERIODIC_JOB_ID_PREFIX = "PeriodicTravelJob";
    @VisibleForTesting
    public static final String JOB_INDEX_KEY = "travel_job_index_key";

    private final QuinoaContext quinoaContext;

    public TravelJobScheduler(QuinoaContext quinoaContext) {
        this.quinoaContext = quinoaContext;
    }

    /**
     * Jobs are not persisted, so they do not survive a reboot, and they have no charging, idle or
     * network constraints; only the latency and deadline window limit when they run.
     */
    private JobInfo buildJob(String jobId, long startWindow, long endWindow,
                             PersistableBundle jobExtras) {

        return new JobInfo.Builder(convertIdToJobId(jobId), createComponent())
                .setMinimumLatency(startWindow)
                .setOverrideDeadline(endWindow)
                .setPersisted(false)
                .setRequiresCharging(false)
                .setRequiresDeviceIdle(false)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)
                .setExtras(jobExtras)
                .build();
    }

    /**
     * Window end is 1.5 times the interval with integer division, e.g. 600000 ms gives 900000 ms;
     * an odd 5 ms gives 5 + 2 = 7.
     */
    private long calculateWindowEnd(long alarmIntervalMs) {
        return alarmIntervalMs + (alarmIntervalMs / 2);
    }

    /**
     * Window start is the interval minus half of it, e.g. 600000 ms gives 300000 ms; an odd 5 ms
     * gives 5 - 2 = 3, so the window is never lopsided by more than one ms.
     */
    private long calculateWindowStart(long alarmIntervalMs) {
        return alarmIntervalMs - (alarmIntervalMs / 2);
    }

    /**
     * String.hashCode is fixed by the Java spec, so the same name maps to the same int id in every
     * process, which lets other classes recompute ids such as the immediate one.
     */
    private int convertIdToJobId(String idString) {
        return idString.hashCode();
    }

    private ComponentName createComponent() {
        return new ComponentName(quinoaContext.getContext(), TravelLocationPullJobService.class);
    }

    /**
     * Matches on the service class name rather than on known ids, so immediate jobs and both
     * periodic ids are all cancelled.
     */
    public void cancelAll() {
        JobScheduler jobScheduler = getJobScheduler();
        for (JobInfo jobInfo : jobScheduler.getAllPendingJobs()) {
            if (jobInfo.getService().getClassName().equals(TravelLocationPullJobService.class.getName())) {
                jobScheduler.cancel(jobInfo.getId());
            }
        }
    }

    public int getImmediateJobId() {
        return convertIdToJobId(IMMEDIATE_JOB_ID);
    }

    /**
     * Getter for test purposes
     */
    @VisibleForTesting
    public JobScheduler getJobScheduler() {
        return quinoaContext.getJobScheduler();
    }

    public void rescheduleSingleJob(PersistableBundle lastRunPersistableBundle) {
        // Works on a copy so the finished job's extras are not modified.
        PersistableBundle travelInputBundle = new PersistableBundle(lastRunPersistableBundle);

        // A missing index counts as 0, so the next one is 1; 1 becomes 0 and 0 becomes 1 through
        // the modulo.
        int nextJobIndex = travelInputBundle.getInt(JOB_INDEX_KEY, 0);
        nextJobIndex = (nextJobIndex + 1) % MAX_JOB_IDS;
        travelInputBundle.putInt(JOB_INDEX_KEY, nextJobIndex);

        // The interval travels in the extras; if no caller stored "extra_alarm_interval", every
        // reschedule falls back to the default interval.
        long calculatedAlarmInterval = travelInputBundle
                .getLong("extra_alarm_interval",
                        VisitLocationAlarmIntentService.DEFAULT_ALARM_INTERVAL_MS);

        long triggerAtTimeMs = calculateWindowStart(calculatedAlarmInterval);
        long maxAtTimeMs = calculateWindowEnd(calculatedAlarmInterval);
        JobInfo jobInfo = buildJob(PERIODIC_JOB_ID_PREFIX + nextJobIndex,
                triggerAtTimeMs, maxAtTimeMs, travelInputBundle);

        TRACER.trace("Scheduling job " + PERIODIC_JOB_ID_PREFIX + "_" + nextJobIndex + " to run between "
                + triggerAtTimeMs + "ms and " + maxAtTimeMs + "ms from now.");
        getJobScheduler().schedule(jobInfo);
    }

    public void schedule(long alarmInterval, Bundle travelLocationInput) {
        // Copies the input before writing the index, so the caller's Bundle is not changed, and
        // forces index 0 to restart the chain. The alarmInterval argument only sets this first
        // window and is not written into the extras.
        travelLocationInput = new Bundle(travelLocationInput);
        travelLocationInput.putInt(JOB_INDEX_KEY, 0);

        long triggerAtTimeMs = calculateWindowStart(alarmInterval);
        long maxAtTimeMs = calculateWindowEnd(alarmInterval);

        JobInfo jobInfo = buildJob(PERIODIC_JOB_ID_PREFIX + 0,
                triggerAtTimeMs, maxAtTimeMs, BundleUtil.toPersistableBundle(travelLocationInput));

        TRACER.trace("Scheduling job " + PERIODIC_JOB_ID_PREFIX + "_0 to run between "
                + triggerAtTimeMs + "ms and " + maxAtTimeMs + "ms from now.");
        getJobScheduler().schedule(jobInfo);
    }

    public void scheduleImmediate(Bundle travelLocationInput) {

        // Zero latency and zero deadline ask the system to run the job as soon as possible.
        long triggerAtTimeMs = 0;
        long maxAtTimeMs = 0;

        // The id is always IMMEDIATE_JOB_ID, so a second immediate request replaces a pending one
        // instead of adding a job.
        JobInfo jobInfo = buildJob(IMMEDIATE_JOB_ID,
                triggerAtTimeMs, maxAtTimeMs, BundleUtil.toPersistableBundle(travelLocationInput));
        getJobScheduler().schedule(jobInfo);
    }

}
