/*
 * WorkManager worker base that reports its outcome through a SettableFuture instead of a return
 * value. startWork assigns a fresh run id, initialises Sense360Internal and starts a plain thread
 * running execute. execute checks the ServiceController and either calls the subclass's proceed or
 * fails the work. Subclasses must finish by calling setResult, which logs result and finish events
 * and then completes the same future that startWork returned. A subclass that never calls
 * setResult leaves the future pending.
 */
package com.talvato.android.quinoa.lib;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;
import com.talvato.android.quinoa.lib.configuration.ConfigSettingsStatusResult;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.permissions.LocationPermissionCheckerWorker;
import com.talvato.android.quinoa.lib.users.UserDataManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.work.impl.utils.futures.SettableFuture;

@SuppressLint("RestrictedApi")
public abstract class BaseAsynchronousWorker extends ListenableWorker {

    public final static String FOREGROUND_WORKER_TAG = "sense360_foreground_worker";
    public final static String BACKGROUND_WORKER_TAG = "sense360_background_worker";
    protected final Tracer tracer;
    /**
     * Completed only through setResult. Once set, later set calls do not change it, so a second
     * setResult still logs events but keeps the first outcome.
     */
    private final SettableFuture<Result> settableFuture;
    /**
     * Random UUID assigned at the start of each startWork, so separate runs of the same work id
     * can be told apart in the event logs. Null before startWork.
     */
    private String workRunId;
    protected WorkerParameters workerParameters;

    private SdkManager sdkManager;

    public BaseAsynchronousWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        tracer = new Tracer(getClass().getSimpleName());
        this.workerParameters = params;
        settableFuture = SettableFuture.create();
    }

    /**
     * Returns a new future that is not connected to the one this worker completes.
     */
    @VisibleForTesting
    public SettableFuture<Result> createSettableBuilder() {
        return SettableFuture.create();
    }

    /**
     * Runs on the background thread started by startWork. It must lead to setResult, otherwise the
     * future returned to WorkManager never completes.
     */
    public abstract void proceed();

    @VisibleForTesting
    public String generateWorkRunId() {
        return UUID.randomUUID().toString();
    }

    @VisibleForTesting
    public void execute() {
        try
        {
            ServiceController controller = getServiceController(getQuinoaContext());
            // The location permission checker runs even when the SDK is not available
            if (!controller.serviceIsAvailableForRunning() && !getWorkerTags().contains(LocationPermissionCheckerWorker.TAG)) {
                logRecord(EventTypes.WORKER_SKIP, "startWork", null);
                tracer.traceWarning("Skipping task execution because Sense360 is not available to run.");
                // failure rather than retry, so WorkManager does not reschedule this run.
                setResult(Result.failure());
            }
            else {
                proceed();
            }
        } catch (Exception e) {
            logRecord(EventTypes.WORKER_ERROR, "startWork", e.getMessage());
            tracer.traceError(e);
            setResult(Result.failure());
        }
    }

    @VisibleForTesting
    public void initSense360() {
        Sense360Internal.init(getApplicationContext());
    }

    @VisibleForTesting
    public ServiceController getServiceController(QuinoaContext quinoaContext) {
        return ServiceControllerBuilder.build(quinoaContext);
    }

    @VisibleForTesting
    public String getWorkId() {
        return workerParameters.getId().toString();
    }

    @VisibleForTesting
    public String getWorkRunId() {
        return this.workRunId;
    }

    /**
     * Created on first use and cached for this worker instance. The lazy creation is not
     * synchronized.
     */
    public SdkManager getSdkManager() {
        if (this.sdkManager == null)
            this.sdkManager = new SdkManager(getQuinoaContext());
        return this.sdkManager;
    }

    /**
     * Reads the interval since the last saved start time for the tag, logs it, and only then saves
     * the current time. Each call therefore measures from the previous call with the same tag.
     * Saving first would make the logged interval near zero.
     */
    public void logInterval(EventTypes folderType, String tag, String eventSubtype) {
        long interval = getSdkManager().getRealServiceStartInterval(tag);
        tracer.trace("Elapsed time since last " + tag + " service start: " + interval);
        GeneralEventLogger.INSTANCE.logNoLoc(folderType, tag,eventSubtype, interval + "");
        getSdkManager().saveRealServiceStartTime(tag);
    }

    @VisibleForTesting
    public QuinoaContext getQuinoaContext() {
        return new QuinoaContext(getApplicationContext());
    }

    public UserDataManager getUserDataManager(QuinoaContext quinoaContext) {
        return new UserDataManager(quinoaContext);
    }

    @VisibleForTesting
    public Set<String> getWorkerTags() {
        return getTags();
    }

    @VisibleForTesting(otherwise = 4)
    @Nullable
    public SensorConfigSettings loadConfig() {
        // Returns null when ConfigProvider has no status result yet.
        ConfigSettingsStatusResult configSettingsStatusResult = ConfigProvider.INSTANCE.getConfigSettingsStatusResult();
        return configSettingsStatusResult != null ? configSettingsStatusResult.getSensorConfigSettings() : null;
    }

    public GeneralEventLogger getGeneralEventLogger() {
        return GeneralEventLogger.INSTANCE;
    }


    /**
     * Swallows any exception, so a logging failure cannot keep setResult or the failure path from
     * completing the future. The error entry may be null.
     */
    private void logRecord(EventTypes eventFolderType, String event, String error)
    {
        try {
            Map<String, String> eventData = new HashMap<>();
            eventData.put("job_type", "WorkManager");
            eventData.put("work_run_id", getWorkRunId());
            eventData.put("workId", getWorkId());
            eventData.put("error_message", error);
            getGeneralEventLogger().logNoLoc(eventFolderType, this.getClass(), event, eventData);
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @VisibleForTesting
    public void logResultRecord(boolean value)
    {
        try {
            Map<String, String> eventData = new HashMap<>();
            eventData.put("job_type", "WorkManager");
            eventData.put("workId", getWorkId());
            eventData.put("work_run_id", getWorkRunId());
            eventData.put("error_message", null);
            eventData.put("success", Boolean.toString(value));
            getGeneralEventLogger().logNoLoc(EventTypes.WORKER_RESULT, this.getClass(), "doWork", eventData);
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    public void setResult(Result result) {
        // Success is decided from the Result's string form. Result.success() prints as "Success
        // {…}" and yields true, while failure and retry yield false.
        logResultRecord(result.toString().startsWith("Success"));
        logRecord(EventTypes.WORKER_FINISH, "setResult", null);
        // The future is completed last, so both events are logged before anyone waiting on the
        // future sees completion.
        settableFuture.set(result);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {

        // Set before anything else, so every record from this run, including the failure path,
        // carries the same id.
        this.workRunId = generateWorkRunId();

        try {
            initSense360();

            // execute runs on a new plain thread rather than on WorkManager's executor, so
            // startWork returns the pending future at once.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    execute();
                }
            }).start();

        } catch (Exception e) {
            tracer.traceError(e);
            setResult(Result.failure());
        }
        return settableFuture;
    }
}
