/*
 * Runs background tasks through GcmNetworkManager: subclasses supply runTask, initializeTask and
 * destroyTask, and this class adds availability gating, error containment and event logging.
 * Scheduled runs arrive in onRunTask. An intent with ACTION_INSTANT_RUN instead runs runTask on a
 * WorkerAsyncTask, which stops the service afterwards. Both paths synchronize on the service
 * instance, so their runTask calls never overlap. onRunTask tags each run's events with a fresh
 * random jobRunId.
 */
package com.talvato.android.quinoa.lib;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.users.UserDataManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class BaseGcmTaskService extends GcmTaskService {

    /**
     * onStartCommand treats this intent action as a request to run the task immediately rather
     * than through GCM scheduling.
     */
    public static final String ACTION_INSTANT_RUN = "action_instant_run";

    public final Tracer tracer = new Tracer(getClass().getSimpleName());

    /**
     * Holds the id of the current onRunTask run; it is set inside the synchronized block and read
     * by logResultRecord.
     */
    private String jobRunId;

    private SdkManager sdkManager;

    public GeneralEventLogger getGeneralEventLogger() {
        return GeneralEventLogger.INSTANCE;
    }

    public QuinoaContext getQuinoaContext() {
        return new QuinoaContext(getApplicationContext());
    }

    public UserDataManager getUserDataManager(QuinoaContext quinoaContext) {
        return new UserDataManager(quinoaContext);
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public SdkManager getSdkManager() {
        if (sdkManager == null) {
            sdkManager = new SdkManager(getQuinoaContext());
        }
        return sdkManager;
    }

    public abstract int runTask(final TaskParams params);

    public abstract void initializeTask(QuinoaContext quinoaContext);

    public abstract void destroyTask();

    @VisibleForTesting
    public ServiceController getServiceController(QuinoaContext quinoaContext) {
        return ServiceControllerBuilder.build(quinoaContext);
    }

    @VisibleForTesting
    public String generateJobId() {
        return UUID.randomUUID().toString();
    }

    @VisibleForTesting
    public void initSense360() {
        Sense360Internal.init(getApplicationContext());
    }

    /**
     * Reads the interval since this service name's recorded start, traces and logs it, then
     * records a new start time. The save comes after the read, so the logged value is measured
     * from the earlier recorded start.
     */
    public void logInterval(EventTypes eventType, String serviceName, String logContext) {
        long elapsedServiceTimeMillis = getSdkManager().getRealServiceStartInterval(serviceName);
        tracer.trace("Elapsed time since last " + serviceName + " service start: " + elapsedServiceTimeMillis);
        GeneralEventLogger.INSTANCE.logNoLoc(
                eventType,
                serviceName,
                logContext,
                elapsedServiceTimeMillis + "");
        getSdkManager().saveRealServiceStartTime(serviceName);
    }

    /**
     * Builds the event payload with the run id and an optional error message. Any exception from
     * logging is caught, so it never escapes into task handling.
     */
    private void logRecord(EventTypes eventType, String methodName, String runId, String errorMessage) {
        try {
            Map<String, String> data = new HashMap<>();
            data.put("job_type", "GcmTask");
            data.put("job_run_id", runId);
            data.put("error_message", errorMessage);
            getGeneralEventLogger().logNoLoc(eventType, this.getClass(), methodName, data);

        } catch (Exception e) {
            new StringBuilder().append("logRecordFailed: ").append(e.getMessage());
        }
    }

    /**
     * Logs the outcome of runTask against the current jobRunId; onRunTask derives success from the
     * GCM result code.
     */
    @VisibleForTesting
    public void logResultRecord(boolean success) {
        try {
            Map<String, String> data = new HashMap<>();
            data.put("job_type","GcmTask");
            data.put("job_run_id", jobRunId);
            data.put("error_message", null);
            data.put("success",Boolean.toString(success));
            getGeneralEventLogger().logNoLoc(EventTypes.SERVICE_RESULT, this.getClass(), "onRunTask", data);

        } catch (Exception e) {
            new StringBuilder().append("logRecordFailed: ").append(e.getMessage());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // An initialization failure is only traced, so service creation still completes.
        try {
            initSense360();
        } catch (Exception e) {
            tracer.traceError(e);
        }
    }

    @CallSuper
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can restart the service with a null intent. There is nothing to run then, so
        // this start id is stopped and the service is not restarted for it.
        if (intent == null) {
            stopSelf(startId);

            return START_NOT_STICKY;
        }

        String action = intent.getAction();
        // Instant runs bypass the GCM scheduler. START_NOT_STICKY keeps the system from restarting
        // the service for them, and the worker stops this start id when it is done.
        if (ACTION_INSTANT_RUN.equals(action)) {
            Bundle extras = intent.getExtras();
            runOnWorkerThread(extras, startId);

            return START_NOT_STICKY;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @VisibleForTesting
    public void runOnWorkerThread(final Bundle extras, final int startId) {
        String tag = this.getClass().getSimpleName();
        new WorkerAsyncTask(extras, startId, tag, this).execute();
    }

    @Override
    public int onRunTask(final TaskParams taskParams) {
        try {
            tracer.trace("onRunTask");
            // Locking the service serializes this with WorkerAsyncTask runs and keeps jobRunId the
            // same for every record of one run.
            synchronized (this) {
                jobRunId = generateJobId();
                logRecord(EventTypes.SERVICE_START, "onRunTask", jobRunId, null);

                // Tasks whose tag contains LogDeviceInfoAndCheckSdkState run even when the
                // controller reports the service unavailable.
                if (getServiceController(getQuinoaContext()).serviceIsAvailableForRunning()
                        || taskParams.getTag().contains("LogDeviceInfoAndCheckSdkState")) {
                    int result = runTask(taskParams);
                    // Only RESULT_SUCCESS is logged as success. Any other code is logged as a
                    // failure but is still returned unchanged.
                    logResultRecord(result == GcmNetworkManager.RESULT_SUCCESS);
                    logRecord(EventTypes.SERVICE_FINISH, "onRunTask", jobRunId, null);
                    return result;
                }

                logRecord(EventTypes.SERVICE_SKIP, "onRunTask", jobRunId, null);
                tracer.traceWarning("Skipping task execution because Sense360 is not available to run.");
            }
        } catch (Exception e) {
            logRecord(EventTypes.SERVICE_ERROR, "onRunTask", jobRunId, e.getMessage());
            tracer.traceError(e);
        } catch (IncompatibleClassChangeError e) {
            logRecord(EventTypes.SERVICE_ERROR, "onRunTask", jobRunId, e.getMessage());
            tracer.traceError(new Exception(e));

        }
        return GcmNetworkManager.RESULT_FAILURE;
    }

    @Override
    public void onInitializeTasks() {
        super.onInitializeTasks();

        try {
            QuinoaContext quinoaContext = getQuinoaContext();
            if (getServiceController(quinoaContext).serviceIsAvailableForRunning()) {
                tracer.trace("Reinitializing task: Sense360 service is available for running");
                initializeTask(quinoaContext);
            } else {
                tracer.trace("NOT reinitializing task: " + "Sense360 service is NOT available for running.");
            }
        } catch (Exception e) {
            tracer.traceError(e);
        }
    }

    @Override
    public void onDestroy() {
        try {
            destroyTask();
        } catch (Exception e) {
            tracer.traceError(e);
        } finally {
            super.onDestroy();
        }
    }

    @VisibleForTesting
    public void setJobRunIdForTesting(String jobRunId) {
        this.jobRunId = jobRunId;
    }

    /**
     * Runs an instant task off the main thread. The service is held weakly, so a pending task does
     * not keep a destroyed service reachable.
     */
    public static class WorkerAsyncTask extends AsyncTask<Void, Void, Void> {

        private final Tracer tracer = new Tracer(getClass().getSimpleName());
        private final Bundle bundle;
        private final int startId;
        private final String tag;
        private final WeakReference<BaseGcmTaskService> baseGcmTaskServiceRef;

        public WorkerAsyncTask(final Bundle bundle, final int startId, final String tag, BaseGcmTaskService service) {
            this.bundle = bundle;
            this.startId = startId;
            this.tag = tag;
            baseGcmTaskServiceRef = new WeakReference<>(service);
        }

        @Override
        public Void doInBackground(Void... params) {
            BaseGcmTaskService service = baseGcmTaskServiceRef.get();
            if (service == null) {
                return null;
            }

            try {
                synchronized (service) {
                    // Unlike onRunTask, this path has no tag exception and writes no start, finish
                    // or result records.
                    if (service.getServiceController(service.getQuinoaContext()).serviceIsAvailableForRunning()) {
                        service.runTask(new TaskParams(tag, bundle));
                    } else {
                        tracer.traceWarning("Skipping task execution because Sense360 is not available to run.");
                    }
                }
            } catch (Exception e) {
                tracer.traceError(e);
            } catch (IncompatibleClassChangeError e) {
                tracer.traceError(new Exception(e));
            } finally {
                // Stops the service for this start id whether the task ran, was skipped or threw.
                service.stopSelf(startId);
            }
            return null;
        }
    }
}
