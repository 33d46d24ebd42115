// Stand-in for com.firebase.jobdispatcher.JobService of Firebase JobDispatcher (not served): runs on
// Android's own job scheduler (the GooglePlayDriver stand-in schedules there), so it is a platform
// JobService that hands each run to the dispatcher's callbacks.
package com.firebase.jobdispatcher;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public abstract class JobService extends android.app.job.JobService {
    private final Set<JobParameters> finished = Collections.newSetFromMap(new IdentityHashMap<>());

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public final boolean onStartJob(android.app.job.JobParameters params) {
        return onStartJob(new JobInvocation(String.valueOf(params.getJobId()), params));
    }

    @Override
    public final boolean onStopJob(android.app.job.JobParameters params) {
        return onStopJob(new JobInvocation(String.valueOf(params.getJobId()), params));
    }

    /** Tells the scheduler the run is over; a run is finished once, later calls are ignored. */
    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        synchronized (finished) {
            if (!finished.add(job)) return;
        }
        if (job instanceof JobInvocation && ((JobInvocation) job).platformParameters != null) {
            jobFinished(((JobInvocation) job).platformParameters, needsReschedule);
        }
    }

    /** Whether this run has been finished. */
    public final boolean isFinished(JobParameters job) {
        synchronized (finished) {
            return finished.contains(job);
        }
    }
}
