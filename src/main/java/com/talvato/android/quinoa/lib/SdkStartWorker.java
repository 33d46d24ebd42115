/*
 * Runs as a WorkManager job that restarts data gathering. It builds a start task from a new
 * periodic scheduler, a new visit detector and the current sensor config, and enables gathering.
 * It then may register for activity transition updates, and logs an event when the run came from
 * an FCM topic message. getSdkStartTask must run before getSensorConfigSettings, because it is the
 * only place that fills the sensorConfigSettings field. Every path that returns from work reports
 * success.
 */
package com.talvato.android.quinoa.lib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;
import com.talvato.android.quinoa.lib.configuration.ConfigSettingsStatusResult;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceScheduler;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceSchedulerBuilder;
import com.talvato.android.quinoa.lib.permissions.PermissionChecker;
import com.talvato.android.quinoa.lib.permissions.PermissionUtils;
import com.talvato.android.quinoa.lib.visit.ActivityVisitTriggerManager;
import com.talvato.android.quinoa.lib.visit.VisitDetector;
import com.talvato.android.quinoa.lib.visit.VisitDetectorBuilder;
import com.talvato.android.quinoa.lib.visit.VisitDetectorController;

import androidx.annotation.VisibleForTesting;

public class SdkStartWorker extends BaseSynchronousWorker {

    public static final String TAG = "SdkStartWorker";
    /**
     * Input-data key read in work(). Its value is compared with the toString() of a
     * Sense360Internal.SDKStartFrom constant, so the sender must put the constant's name, for
     * example "FROM_FCM_TOPIC", under this key.
     */
    public static final String EXTRA_FROM = "sdk_start_from";

    /**
     * Filled as a side effect of getSdkStartTask. It stays null until then, and also when no
     * config status result is available.
     */
    private SensorConfigSettings sensorConfigSettings;

    public SdkStartWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public ListenableWorker.Result work(WorkerParameters workerParams) {
        SdkStartTask task = getSdkStartTask(getQuinoaContext());
        task.enableGathering();

        PermissionChecker permissionChecker = getPermissionChecker();
        // The null check relies on getSdkStartTask having already run above. With no sensor config
        // the activity trigger is skipped even when fine location is granted.
        if (getSensorConfigSettings() != null && isActivityTriggerEnabled(permissionChecker)) {
            tracer.trace("ActivityTrigger enabled, register for activity transition updates");
            ActivityVisitTriggerManager activityVisitTriggerManager = getActivityTriggerManager();
            activityVisitTriggerManager.registerForActivityRecognitionTransitionUpdates();
        }

        String sdkStartFrom = getInputData().getString(EXTRA_FROM);
        // A missing extra, or any other value such as "DEFAULT", logs nothing.
        if (sdkStartFrom != null && sdkStartFrom.equals(Sense360Internal.SDKStartFrom.FROM_FCM_TOPIC.toString())) {
            GeneralEventLogger eventLogger = GeneralEventLogger.INSTANCE;
            eventLogger.logNoLoc(EventTypes.FCM_SDK_STARTED, getClass().getSimpleName(), "work", "SDK started from FCM topic message");
        }

        return ListenableWorker.Result.success();
    }

    public ActivityVisitTriggerManager getActivityTriggerManager() {
        return new ActivityVisitTriggerManager(getQuinoaContext());
    }

    public ConfigSettingsStatusResult getConfigSettingsStatusResult() {
        return ConfigProvider.INSTANCE.getConfigSettingsStatusResult();
    }

    @VisibleForTesting(otherwise = 0)
    public PermissionChecker getPermissionChecker() {
        return new PermissionChecker(new PermissionUtils(), false);
    }

    @VisibleForTesting(otherwise = 0)
    public SdkStartTask getSdkStartTask(QuinoaContext quinoaContext){
        logInterval(EventTypes.INTERVAL_SDK_START_WORKER, SdkStartWorker.class.getSimpleName(), "getSdkStartTask");
        PeriodicServiceScheduler serviceScheduler = PeriodicServiceSchedulerBuilder.build(quinoaContext,
                null, null);
        VisitDetector visitDetector =
                VisitDetectorBuilder.build(quinoaContext);
        VisitDetectorController visitDetectorController = new VisitDetectorController(visitDetector);

        ConfigSettingsStatusResult configSettingsStatusResult = getConfigSettingsStatusResult();
        // A null status result gives null settings, which the task passes on to startVisitDetector
        // unchanged.
        sensorConfigSettings = configSettingsStatusResult != null ? configSettingsStatusResult.getSensorConfigSettings() : null;

        return new SdkStartTask(serviceScheduler, visitDetectorController, sensorConfigSettings);
    }

    public SensorConfigSettings getSensorConfigSettings() {
        return sensorConfigSettings;
    }

    /**
     * Activity triggering is gated only on the fine location permission, checked against the
     * wrapped Android context.
     */
    public boolean isActivityTriggerEnabled(PermissionChecker permissionChecker) {
        return permissionChecker.isFineLocationGranted(getQuinoaContext().getContext());
    }
}
