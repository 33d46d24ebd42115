// Stand-in for com.firebase.jobdispatcher.GooglePlayDriver of Firebase JobDispatcher (not served):
// schedules through Android's own JobScheduler instead of Google Play services. The job's service
// is an android.app.job.JobService (see JobService), its job id the hash of the job's tag.
package com.firebase.jobdispatcher;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

public final class GooglePlayDriver implements Driver {
    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
    }

    private JobScheduler scheduler() {
        return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    @Override
    public int schedule(Job job) {
        JobScheduler scheduler = scheduler();
        int id = job.getTag().hashCode();
        if (!job.shouldReplaceCurrent() && scheduler.getPendingJob(id) != null) {
            return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
        }
        JobInfo.Builder builder = new JobInfo.Builder(id, new ComponentName(context, job.getService()));
        JobTrigger trigger = job.getTrigger();
        if (job.isRecurring()) {
            long period = trigger.getWindowEnd() * 1000L;
            builder.setPeriodic(period, (trigger.getWindowEnd() - trigger.getWindowStart()) * 1000L);
        } else {
            builder.setMinimumLatency(trigger.getWindowStart() * 1000L);
            builder.setOverrideDeadline(trigger.getWindowEnd() * 1000L);
        }
        for (int constraint : job.getConstraints()) {
            if (constraint == Constraint.ON_ANY_NETWORK) builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
            if (constraint == Constraint.ON_UNMETERED_NETWORK) builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED);
            if (constraint == Constraint.DEVICE_CHARGING) builder.setRequiresCharging(true);
            if (constraint == Constraint.DEVICE_IDLE) builder.setRequiresDeviceIdle(true);
        }
        RetryStrategy retry = job.getRetryStrategy();
        builder.setBackoffCriteria(retry.getInitialBackoff() * 1000L,
                retry.getPolicy() == RetryStrategy.RETRY_POLICY_LINEAR ? JobInfo.BACKOFF_POLICY_LINEAR : JobInfo.BACKOFF_POLICY_EXPONENTIAL);
        builder.setPersisted(job.getLifetime() == Lifetime.FOREVER);
        return scheduler.schedule(builder.build()) == JobScheduler.RESULT_SUCCESS
                ? FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS
                : FirebaseJobDispatcher.SCHEDULE_RESULT_UNKNOWN_ERROR;
    }

    @Override
    public int cancel(String tag) {
        scheduler().cancel(tag.hashCode());
        return FirebaseJobDispatcher.CANCEL_RESULT_SUCCESS;
    }
}
