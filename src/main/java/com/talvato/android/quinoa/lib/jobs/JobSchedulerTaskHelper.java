/*
 * Builds Android JobScheduler JobInfo objects for one-shot, periodic and delayed jobs without
 * scheduling them. Job ids come from the hash of the service class name. One-shot jobs use the
 * hash itself, while periodic and delayed jobs use the hash minus one. A class's one-shot job
 * therefore never takes the id of its periodic or delayed job, while its periodic and delayed jobs
 * share one id and replace each other when scheduled.
 */
package com.talvato.android.quinoa.lib.jobs;

import android.app.job.JobInfo;
import android.app.job.JobService;
import android.content.ComponentName;
import android.os.Build;
import android.os.PersistableBundle;

import androidx.annotation.RequiresApi;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.helpers.BundleUtil;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
public final class JobSchedulerTaskHelper {

    public static final long NO_DELAY = 0L;

    private static final int CLASS_HASHCODE_TO_JOBID_PERIODIC_OFFSET = 1;

    private JobSchedulerTaskHelper() {
    }

    /**
     * The class must have a canonical name, because getCanonicalName returns null for local and
     * anonymous classes and the hashCode call would then throw.
     */
    public static int getOneShotJobid(final Class<? extends JobService> jobServiceClass) {
        return jobServiceClass.getCanonicalName().hashCode();
    }

    /**
     * At Integer.MIN_VALUE the subtraction wraps to Integer.MAX_VALUE, which still differs from
     * the one-shot id.
     */
    public static int getPeriodicJobid(final Class<? extends JobService> jobServiceClass) {
        return jobServiceClass.getCanonicalName().hashCode() - CLASS_HASHCODE_TO_JOBID_PERIODIC_OFFSET;
    }

    public static JobInfo buildOneShotJobInfo(final Class<? extends JobService> jobServiceClass,
                                              final PersistableBundle bundle,
                                              final QuinoaContext quinoaContext,
                                              boolean requiresNetwork,
                                              boolean requiresCharging) {

        final int oneShotJobId = getOneShotJobid(jobServiceClass);
        ComponentName mServiceComponent = new ComponentName(quinoaContext.getContext(), jobServiceClass);

        // Zero latency makes the job due at once; the zero deadline is only set when no constraints are requested.
        JobInfo.Builder jobBuilder = new JobInfo.Builder(oneShotJobId, mServiceComponent)
                .setMinimumLatency(NO_DELAY)
                .setExtras((bundle));

        if (!requiresNetwork && !requiresCharging) {
            jobBuilder.setOverrideDeadline(NO_DELAY);
        }

        // Requiring a network here always means any network type. Charging is written in both
        // cases, so false explicitly clears it.
        if (requiresNetwork) {
            jobBuilder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        }

        jobBuilder.setRequiresCharging(requiresCharging);

        return jobBuilder.build();
    }

    /**
     * Needs API 24 for the two-argument setPeriodic. The flex equals the interval, so the job may
     * run at any point within each period. The request's network int is passed unchanged, so 0
     * means JobInfo.NETWORK_TYPE_NONE and 1 means NETWORK_TYPE_ANY. Persisted jobs need the
     * boot-completed permission.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static JobInfo buildPeriodicTask(final SenseJobRequest senseJobRequest,
                                            final QuinoaContext quinoaContext) {
        final String jobServiceClassName = senseJobRequest.getJobServiceClass().getName();
        final int jobId = getPeriodicJobid(senseJobRequest.getJobServiceClass());
        ComponentName serviceComponent = new ComponentName(quinoaContext.getContext(), jobServiceClassName);

        JobInfo.Builder builder = new JobInfo.Builder(jobId, serviceComponent)
                .setPeriodic(senseJobRequest.getIntervalMs(), senseJobRequest.getIntervalMs()) //repeat job every "interval" milliseconds
                .setRequiredNetworkType(senseJobRequest.getNetworkTypeRequired())
                .setRequiresCharging(senseJobRequest.requiresCharging())
                .setExtras(BundleUtil.toPersistableBundle(senseJobRequest.getBundle()))
                .setPersisted(true);

        return builder.build();
    }

    /**
     * For example, an interval of 600 seconds gives a minimum latency of 300000 ms and a deadline
     * of 600000 ms.
     */
    public static JobInfo buildDelayedTask(final SenseJobRequest senseJobRequest,
                                           final QuinoaContext quinoaContext) {

        final String jobServiceClassName = senseJobRequest.getJobServiceClass().getName();
        final int jobId = getPeriodicJobid(senseJobRequest.getJobServiceClass());
        ComponentName serviceComponent = new ComponentName(quinoaContext.getContext(), jobServiceClassName);

        // minimum latency is half the interval, the deadline is the full interval.
        JobInfo.Builder builder = new JobInfo.Builder(jobId, serviceComponent)
                .setMinimumLatency(senseJobRequest.getIntervalMs() / 2)
                .setOverrideDeadline(senseJobRequest.getIntervalMs())
                .setRequiredNetworkType(senseJobRequest.getNetworkTypeRequired())
                .setRequiresCharging(senseJobRequest.requiresCharging())
                .setExtras(BundleUtil.toPersistableBundle(senseJobRequest.getBundle()))
                .setPersisted(true);

        return builder.build();
    }
}
