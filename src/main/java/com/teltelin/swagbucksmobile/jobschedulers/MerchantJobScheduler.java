package com.teltelin.swagbucksmobile.jobschedulers;

import android.content.Context;

import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;
import com.teltelin.swagbucksmobile.utils.Lg;

import java.util.concurrent.TimeUnit;

/**
 * This would schedule the background job to be executed.
 */
public class MerchantJobScheduler
{
    /**
     * Created lazily in scheduleJob; stays null until then, so cancelJob does nothing before the
     * first schedule.
     */
    private FirebaseJobDispatcher dispatcher;
    /**
     * Tag identifies the job for both scheduling and cancel; changing it leaves the job already
     * scheduled under the old tag running.
     */
    private final String JOB_TAG_ID = "MERCHANT_JOB_SERVICE";
    /**
     * 24 hours in seconds: 24 * 3600 = 86400.
     */
    private final int executionStartTime = (int) TimeUnit.HOURS.toSeconds(24);
    /**
     * 86400 + 60 = 86460, giving a one-minute window for the driver to fire.
     */
    private final int executionEndTime = (int) TimeUnit.HOURS.toSeconds(24) + 60; //24 hours plus 1 minute
    private Job job;


    /**
     * Rebuilds the job on each call; the stored field is only checked to log the first build.
     */
    private Job createJob(FirebaseJobDispatcher dispatcher)
    {
        Lg.e("JOB->>>>>>>>>", "JOB TIME-->" + executionStartTime + " " + executionEndTime);
        if (job == null)
        {
            Lg.e("JOB->>>>>>>>>", "JOB SCHEDULED");
        }
        // Lifetime 2 is passed as a raw int to setLifetime.
        job = dispatcher.newJobBuilder()

                // the JobService that will be called
                .setLifetime(2)
                .setService(MerchantJobService.class)

                // uniquely identifies the job
                .setTag(JOB_TAG_ID)

                .setReplaceCurrent(false)

                // repeat the job
                .setRecurring(true)

                // start between 24 hours and 24 hours plus 60 seconds from now
                .setTrigger(Trigger.executionWindow(executionStartTime, executionEndTime))

                .setRetryStrategy(RetryStrategy.DEFAULT_LINEAR)

                // constraints that need to be satisfied for the job to run
                .setConstraints(
                        // run on any network
                        Constraint.ON_ANY_NETWORK
                )
                .build();

        return job;
    }

    @SuppressWarnings("unused")
    public void cancelJob()
    {
        if (dispatcher != null)
        {
            dispatcher.cancel(JOB_TAG_ID);
        }
    }

    /**
     * The dispatcher is built from the first context passed in and reused afterwards.
     */
    public void scheduleJob(Context context)
    {
        if (dispatcher == null)
        {
            dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
        }
        // mustSchedule throws if the driver cannot schedule, instead of returning an error code.
        dispatcher.mustSchedule(createJob(dispatcher));
    }


}
