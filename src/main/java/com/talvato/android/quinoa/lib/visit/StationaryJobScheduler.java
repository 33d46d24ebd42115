/*
 * Schedules one-shot runs of StationaryLocationPullJobService through the platform JobScheduler,
 * and cancels them. A call to schedule starts a chain at job index 0. After each periodic run,
 * rescheduleSingleJob posts the next job under the other of two names, and carries the extras
 * forward. scheduleImmediate uses its own fixed name with zero latency and deadline. Names become
 * integer job IDs through String.hashCode, and cancelAll finds the jobs by their service class.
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

import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
class StationaryJobScheduler {
    private static final Tracer TRACER = new Tracer(StationaryJobScheduler.class.getSimpleName());

    /**
     * The periodic index cycles through 0 and 1, so the next job gets a different ID from the
     * periodic job that schedules it.
     */
    private static final int MAX_JOB_IDS = 2;
    @VisibleForTesting
    public static final String IMMEDIATE_JOB_ID = "ImmediateStationaryJob";
    @VisibleForTesting
    public static final String JOB_INDEX_KEY = "stationary_job_index_key";
    @VisibleForTesting
    public static final String PERIODIC_JOB_ID_PREFIX = "PeriodicStationaryJob";

    private final QuinoaContext quinoaContext;

    public StationaryJobScheduler(QuinoaContext quinoaContext) {
        this.quinoaContext = quinoaContext;
    }

    /**
     * The job is not persisted and needs no charging, idle state or network. The platform runs it
     * no earlier than minLatency and no later than overrideDeadline, both in milliseconds from
     * scheduling.
     */
    private JobInfo buildJob(String jobId, long minLatency, long overrideDeadline, PersistableBundle extras) {
        JobInfo.Builder jobBuilder = new JobInfo.Builder(convertIdToJobId(jobId), createComponent())
                .setMinimumLatency(minLatency)
                .setOverrideDeadline(overrideDeadline)
                .setPersisted(false)
                .setRequiresCharging(false)
                .setRequiresDeviceIdle(false)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)
                .setExtras(extras);

        return jobBuilder.build();
    }

    /**
     * Upper edge of a window centred on the interval, e.g. 60000 gives 60000 + 30000 = 90000.
     */
    private long calculateWindowEnd(long interval) {
        return interval + (interval / 2L);
    }

    /**
     * Lower edge, e.g. 60000 gives 30000. Integer division rounds down, so an interval of 5 gives
     * the window 3 to 7.
     */
    private long calculateWindowStart(long interval) {
        return interval - (interval / 2L);
    }

    /**
     * String.hashCode depends only on the characters, so the same name maps to the same job ID on
     * every call and in every process.
     */
    private int convertIdToJobId(String id) {
        return id.hashCode();
    }

    private ComponentName createComponent() {
        return new ComponentName(quinoaContext.getContext(), StationaryLocationPullJobService.class);
    }

    /**
     * Matches on the service class name, so the immediate job and both periodic jobs are all
     * cancelled, while other pending jobs of the app stay untouched.
     */
    public void cancelAll() {
        JobScheduler jobScheduler = getJobScheduler();
        List<JobInfo> allJobs = jobScheduler.getAllPendingJobs();
        for (JobInfo job : allJobs) {
            if (job.getService().getClassName().equals(StationaryLocationPullJobService.class.getName())) {
                jobScheduler.cancel(job.getId());
            }
        }
    }

    public int getImmediateJobId() {
        return convertIdToJobId(IMMEDIATE_JOB_ID);
    }

    @VisibleForTesting
    public JobScheduler getJobScheduler() {
        return quinoaContext.getJobScheduler();
    }

    /**
     * Copies the extras so the finished job's bundle is not changed. The index advances modulo 2:
     * a missing key reads as 0 and becomes 1, and 1 becomes 0.
     */
    public void rescheduleSingleJob(PersistableBundle extras) {
        PersistableBundle persistableExtras = new PersistableBundle(extras);
        // Flip job index key
        int currentJobInt = (persistableExtras.getInt(JOB_INDEX_KEY, 0) + 1) % MAX_JOB_IDS;
        persistableExtras.putInt(JOB_INDEX_KEY, currentJobInt);

        // Read alarm interval
        long alarmInterval = persistableExtras.getLong("extra_alarm_interval",
                VisitLocationAlarmIntentService.DEFAULT_ALARM_INTERVAL_MS);
        long windowStart = calculateWindowStart(alarmInterval);
        long windowEnd = calculateWindowEnd(alarmInterval);

        // Build job
        JobInfo job = buildJob(PERIODIC_JOB_ID_PREFIX + currentJobInt, windowStart, windowEnd, persistableExtras);

        // Schedule job
        TRACER.trace("Scheduling job " + PERIODIC_JOB_ID_PREFIX + '_' + currentJobInt + " to run between "
                + windowStart + "ms and " + windowEnd + "ms from now.");
        getJobScheduler().schedule(job);
    }

    /**
     * Schedules the first periodic job to run in a window around the given interval.
     *
     * @param interval      time interval between jobs.
     * @param scheduleBundle intent bundle extras
     */
    public void schedule(long interval, Bundle scheduleBundle) {
        // Copies the caller's Bundle before adding the index. Storing 0 makes the first
        // rescheduleSingleJob move the chain to index 1.
        Bundle alarmIntentBundle = new Bundle(scheduleBundle);
        alarmIntentBundle.putInt(JOB_INDEX_KEY, 0);
        long windowStart = calculateWindowStart(interval);
        long windowEnd = calculateWindowEnd(interval);

        JobInfo job = buildJob(PERIODIC_JOB_ID_PREFIX + 0, windowStart, windowEnd, BundleUtil.toPersistableBundle(alarmIntentBundle));
        TRACER.trace("Scheduling job " + PERIODIC_JOB_ID_PREFIX + "_0 to run between " + windowStart + "ms and "
                + windowEnd + "ms from now.");
        getJobScheduler().schedule(job);
    }

    /**
     * Schedule a job that runs immediately, with a zero override deadline.
     *
     * @param scheduleBundle intent bundle
     */
    public void scheduleImmediate(Bundle scheduleBundle) {
        // The same fixed ID is used on every call, so getImmediateJobId can recognise this job
        // when it runs.
        JobInfo job = buildJob(IMMEDIATE_JOB_ID, 0, 0, BundleUtil.toPersistableBundle(scheduleBundle));
        getJobScheduler().schedule(job);
    }
}
