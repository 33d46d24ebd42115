package com.talvato.android.quinoa.lib.jobs;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.PeriodicTask;
import com.talvato.android.quinoa.lib.BaseGcmTaskService;
import com.talvato.android.quinoa.lib.BaseJobService;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.helpers.BundleUtil;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;

/**
 * Class responsible for dispatching a scheduled task to the correct provider based on the API level
 */

@TargetApi(24)
public class SenseJobScheduler {

    public static final int GCM_TASK_START_WINDOW_MULTIPLIER = 5;
    private static final Tracer TRACER = new Tracer(SenseJobScheduler.class.getSimpleName());

    private final QuinoaContext quinoaContext;
    private final GcmNetworkManager gcmNetworkManager;
    private final ScheduledServiceManager scheduledServiceManager;
    private final int minSdkVersionToUseJobScheduler;
    private final int minSdkVersionToUsePeriodicJobScheduler;

    public SenseJobScheduler(QuinoaContext quinoaContext,
                      GcmNetworkManager gcmNetworkManager,
                      ScheduledServiceManager scheduledServiceManager,
                      int minSdkVersionToUseJobScheduler,
                      int minSdkVersionToUsePeriodicJobScheduler) {
        this.quinoaContext = quinoaContext;
        this.gcmNetworkManager = gcmNetworkManager;
        this.scheduledServiceManager = scheduledServiceManager;
        this.minSdkVersionToUseJobScheduler = minSdkVersionToUseJobScheduler;
        this.minSdkVersionToUsePeriodicJobScheduler = minSdkVersionToUsePeriodicJobScheduler;
    }

    /**
     * Builds a SenseJobScheduler, which uses JobScheduler from API22 onwards. For previous API levels,
     * GCMTaskService is used instead.
     *
     * @param quinoaContext quinoa context for accessing components
     * @return job scheduler for periodic services
     */
    public static SenseJobScheduler buildForPeriodicServices(QuinoaContext quinoaContext) {
        return new SenseJobScheduler(quinoaContext,
                quinoaContext.getGcmNetworkManager(),
                new ScheduledServiceManager(quinoaContext, new TimeHelper()),
                Build.VERSION_CODES.LOLLIPOP_MR1,
                Build.VERSION_CODES.N);
    }

    /**
     * Builds a SenseJobScheduler, which will be used for VisitDetector job scheduling. The Job
     * scheduler used here is the one using latest API.
     *
     * @param quinoaContext quinoa context for accessing components
     * @return job scheduler for visit detector
     */
    public static SenseJobScheduler buildForVisitDetector(QuinoaContext quinoaContext) {
        return new SenseJobScheduler(quinoaContext,
                quinoaContext.getGcmNetworkManager(),
                new ScheduledServiceManager(quinoaContext, new TimeHelper()),
                Build.VERSION_CODES.O,
                Build.VERSION_CODES.O);
    }

    private void scheduleGcmTaskService(final SenseJobRequest senseJobRequest, long startInSecs) {
        if (startInSecs >= SenseJobScheduler.GCM_TASK_START_WINDOW_MULTIPLIER) {
            scheduleOneoffGcmTask(senseJobRequest, startInSecs);
        }
        schedulePeriodicGcmTask(senseJobRequest);
    }

    private void scheduleJobWithGcmTask(final SenseJobRequest senseJobRequest) {
        long startInSecs = scheduledServiceManager.computeFirstFireInSeconds(senseJobRequest.getTag(), senseJobRequest.getIntervalSecs());
        TRACER.trace("Scheduling " + senseJobRequest.getTag() + " GCM task to start in " + startInSecs + " secs from now at interval " + senseJobRequest.getIntervalSecs() + " secs");
        scheduleGcmTaskService(senseJobRequest, startInSecs);
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private void scheduleJobWithLatestJobSchedulerApi(final SenseJobRequest senseJobRequest) {
        JobInfo info = JobSchedulerTaskHelper.buildPeriodicTask(senseJobRequest, quinoaContext);
        JobInfo existingJob = quinoaContext.getJobScheduler().getPendingJob(info.getId());
        if (existingJob != null && existingJob.getIntervalMillis() == info.getIntervalMillis()) {
            TRACER.trace("Job " + existingJob.getService().getClassName() + " already scheduled with interval " + existingJob.getIntervalMillis() + "ms");
        } else {
            quinoaContext.getJobScheduler().schedule(info);
            TRACER.trace("Scheduling Job " + info.getService().getClassName() + " with latest JobScheduler API with interval " + info.getIntervalMillis() + "ms");
            GeneralEventLogger.INSTANCE.logNoLoc(EventTypes.DEBUG, SenseJobScheduler.class, senseJobRequest.getTag());
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private void scheduleJobWithLegacyJobSchedulerApi(final SenseJobRequest senseJobRequest) {
        JobInfo info = JobSchedulerTaskHelper.buildDelayedTask(senseJobRequest, quinoaContext);
        boolean jobAlreadyScheduled = false;
        for (JobInfo existingJob : quinoaContext.getJobScheduler().getAllPendingJobs()) {
            if (info.getId() == existingJob.getId()
                    && existingJob.getMinLatencyMillis() == info.getMinLatencyMillis()
                    && existingJob.getMaxExecutionDelayMillis() == info.getMaxExecutionDelayMillis()) {
                TRACER.trace("Job " + existingJob.getService().getClassName() + " already scheduled with min latency " + existingJob.getMinLatencyMillis() + "ms at deadline " + existingJob.getMaxExecutionDelayMillis() + "ms");
                jobAlreadyScheduled = true;
                break;
            }
        }
        if (!jobAlreadyScheduled) {
            TRACER.trace("Scheduling job " + info.getService().getClassName() + " with legacy JobScheduler API with min latency " + info.getMinLatencyMillis() + "ms at deadline " + info.getMaxExecutionDelayMillis() + "ms");
            quinoaContext.getJobScheduler().cancel(info.getId());
            quinoaContext.getJobScheduler().schedule(info);
            GeneralEventLogger.INSTANCE.logNoLoc(EventTypes.DEBUG, SenseJobScheduler.class, senseJobRequest.getTag());
        }
    }

    private void scheduleOneoffGcmTask(final SenseJobRequest senseJobRequest, long intervalSecs) {
        long windowStart = intervalSecs - intervalSecs / GCM_TASK_START_WINDOW_MULTIPLIER;
        OneoffTask oneoffTask = GcmNetworkManagerHelper.buildDelayedOneoffTask(
                senseJobRequest.getGcmTaskServiceClass(),
                senseJobRequest.getTag(),
                senseJobRequest.getBundle(),
                windowStart, intervalSecs,
                senseJobRequest.isUpdateCurrent(),
                senseJobRequest.getNetworkTypeRequired());
        gcmNetworkManager.schedule(oneoffTask);
    }

    private void schedulePeriodicGcmTask(final SenseJobRequest senseJobRequest) {
        PeriodicTask periodicTask = GcmNetworkManagerHelper.buildPeriodicTask(
                senseJobRequest.getGcmTaskServiceClass(),
                senseJobRequest.getTag(),
                senseJobRequest.getIntervalSecs(),
                senseJobRequest.isUpdateCurrent(),
                senseJobRequest.getNetworkTypeRequired(),
                senseJobRequest.getBundle());
        gcmNetworkManager.schedule(periodicTask);
    }

    private boolean shouldUseLatestJobSchedulerApi() {
        return Build.VERSION.SDK_INT >= minSdkVersionToUsePeriodicJobScheduler;
    }

    private void triggerInstantGcmTask(final Class<? extends BaseGcmTaskService> gcmTaskService, final Bundle bundle) {
        final Intent intent = quinoaContext.createIntent(gcmTaskService);
        intent.setAction("action_instant_run");
        intent.putExtras(bundle);
        TRACER.trace("Triggering " + gcmTaskService.getSimpleName() + " instantly.");
        quinoaContext.startService(intent);
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private void triggerInstantJob(Class<? extends BaseJobService> baseJobService, Bundle bundle, boolean requiresCharging, boolean requiresDeviceIdle) {
        JobInfo jobInfo = JobSchedulerTaskHelper.buildOneShotJobInfo(baseJobService, BundleUtil.toPersistableBundle(bundle), quinoaContext, requiresCharging, requiresDeviceIdle);
        TRACER.trace("Triggering " + jobInfo.getService().getClassName() + " instantly.");
        quinoaContext.getJobScheduler().schedule(jobInfo);
    }

    public void cancelJob(Class<? extends BaseJobService> baseJobService, Class<? extends BaseGcmTaskService> gcmTaskService) {
        gcmNetworkManager.cancelAllTasks(gcmTaskService);
        if (shouldUseAnyJobSchedulerApi()) {
            quinoaContext.getJobScheduler().cancel(JobSchedulerTaskHelper.getOneShotJobid(baseJobService));
            quinoaContext.getJobScheduler().cancel(JobSchedulerTaskHelper.getPeriodicJobid(baseJobService));
        }
    }

    /**
     * Schedules jobs based on SDK level and creates them periodically.
     *
     * @param presetSenseJobRequestBuilder containing the properties to be used for the job creation
     */
    public void scheduleJob(final SenseJobRequest presetSenseJobRequestBuilder) {
        if (shouldUseLegacyJobSchedulerApi()) {
            scheduleJobWithLegacyJobSchedulerApi(presetSenseJobRequestBuilder);
        } else if (shouldUseLatestJobSchedulerApi()) {
            scheduleJobWithLatestJobSchedulerApi(presetSenseJobRequestBuilder);
        } else {
            scheduleJobWithGcmTask(presetSenseJobRequestBuilder);
        }
    }

    /**
     * Schedules a one-off GCM task for one-time execution only.
     *
     * @param jobTag unique tag for the job
     * @param gcmTaskService the gcm task service class to be used
     * @param bundle data to be used in the job
     * @param networkType desired network type for the job to run
     * @param updateCurrent whether the job should overwrite previous scheduled jobs
     */
    public void scheduleSingleGcmTask(final Class<? extends BaseGcmTaskService> gcmTaskService, final String jobTag, final Bundle bundle, final int networkType, final boolean updateCurrent) {
        SenseJobRequest senseJobRequest = new SenseJobRequest(0L, updateCurrent, null, gcmTaskService, jobTag, networkType, false, bundle);
        scheduleOneoffGcmTask(senseJobRequest, GCM_TASK_START_WINDOW_MULTIPLIER);
    }

    /**
     * Schedules a job based on if the SDK level is above JobScheduler minimum API level. It will
     * do it for one time only.
     *
     * @param baseJobService the base job service class to be used
     * @param bundle data to be used in the job
     * @param requiresCharging whether this job requires the device to be charging for it to run
     * @param requiresDeviceIdle whether this job requires the device to be in idle mode for it to run
     */
    public void scheduleSingleJob(Class<? extends BaseJobService> baseJobService, Bundle bundle, boolean requiresCharging, boolean requiresDeviceIdle) {
        if (shouldUseAnyJobSchedulerApi()) {
            triggerInstantJob(baseJobService, bundle, requiresCharging, requiresDeviceIdle);
        }
    }

    public boolean shouldUseAnyJobSchedulerApi() {
        return Build.VERSION.SDK_INT >= minSdkVersionToUseJobScheduler;
    }

    public boolean shouldUseLegacyJobSchedulerApi() {
        return Build.VERSION.SDK_INT >= minSdkVersionToUseJobScheduler
                && Build.VERSION.SDK_INT < minSdkVersionToUsePeriodicJobScheduler;
    }

    /**
     * Triggers a job to run immediately, using JobScheduler when the SDK level allows it and the
     * gcm task service otherwise.
     *
     * @param baseJobService the base job service class to be used
     * @param gcmTaskService the gcm task service class to be used if we are on a lower version that
     *                       JobScheduler API. If on JobScheduler API, this is ignored.
     * @param bundle data to be used in the job
     * @param requiresCharging whether this job requires the device to be charging for it to run
     * @param requiresDeviceIdle whether this job requires the device to be in idle mode for it to run
     */
    public void triggerInstantly(final Class<? extends BaseJobService> baseJobService, final Class<? extends BaseGcmTaskService> gcmTaskService, final Bundle bundle, boolean requiresCharging, boolean requiresDeviceIdle) {
        if (shouldUseAnyJobSchedulerApi()) {
            triggerInstantJob(baseJobService, bundle, requiresCharging, requiresDeviceIdle);
        } else {
            triggerInstantGcmTask(gcmTaskService, bundle);
        }
    }
}
