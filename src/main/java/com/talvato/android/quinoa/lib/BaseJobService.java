/*
 * Runs JobScheduler jobs: subclasses supply doWork, rescheduleSelf and stopWork, and this class
 * adds availability gating, error containment and event logging tagged with a random jobRunId for
 * each run. onStartJob logs the start and hands the parameters to execute on a new thread,
 * returning true so the system keeps the job open. execute decides whether to skip, optionally
 * reschedules, then calls doWork. execute calls jobFinished only on its skip and error paths, and
 * always without asking for a reschedule.
 */
package com.talvato.android.quinoa.lib;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;
import com.talvato.android.quinoa.lib.configuration.ConfigSettingsStatusResult;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceScheduler;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceSchedulerBuilder;
import com.talvato.android.quinoa.lib.jobs.SenseJobScheduler;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
public abstract class BaseJobService extends JobService {

    public final Tracer tracer = new Tracer(getClass().getSimpleName());

    /**
     * Set by onStartJob and read by the logging in execute, onStopJob and logResultRecord.
     */
    private String jobRunId;

    private SdkManager sdkManager;

    public GeneralEventLogger getGeneralEventLogger() {
        return GeneralEventLogger.INSTANCE;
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

    public abstract void doWork(final JobParameters params);

    public abstract void rescheduleSelf(JobParameters jobParameters);

    public abstract boolean stopWork(final JobParameters params);

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public ServiceController getServiceController(QuinoaContext quinoaContext) {
        return ServiceControllerBuilder.build(quinoaContext);
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public PeriodicServiceScheduler createPeriodicServiceScheduler() {
        return PeriodicServiceSchedulerBuilder.build(getQuinoaContext());
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public QuinoaContext getQuinoaContext() {
        return new QuinoaContext(getApplicationContext());
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    @Nullable
    public SensorConfigSettings loadConfig() {
        ConfigSettingsStatusResult configSettingsStatusResult = ConfigProvider.INSTANCE.getConfigSettingsStatusResult();
        return configSettingsStatusResult != null ? configSettingsStatusResult.getSensorConfigSettings() : null;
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
     * Logs the interval since this service name's recorded start, then records a new start time.
     * The save follows the read, so the logged value is measured from the earlier recorded start.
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
     * Any exception while logging is caught, so logging cannot break the job flow.
     */
    private void logRecord(EventTypes eventType, String methodName, String runId, String errorMessage) {
        try {
            Map<String, String> data = new HashMap<>();
            data.put("job_type", "JobService");
            data.put("job_run_id", runId);
            data.put("error_message", errorMessage);
            getGeneralEventLogger().logNoLoc(eventType, this.getClass(), methodName, data);

        } catch (Exception e) {
            new StringBuilder().append("logRecordFailed: ").append(e.getMessage());
        }
    }

    /**
     * Logs a SERVICE_RESULT event for the current jobRunId with the given success flag.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public void logResultRecord(boolean success) {
        try {
            Map<String, String> data = new HashMap<>();
            data.put("job_type", "JobService");
            data.put("job_run_id", jobRunId);
            data.put("error_message", null);
            data.put("success", Boolean.toString(success));
            getGeneralEventLogger().logNoLoc(EventTypes.SERVICE_RESULT, this.getClass(), "doWork", data);
        } catch (Exception e) {
            new StringBuilder().append("logRecordFailed: ").append(e.getMessage());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // An initialization failure is only traced, so the service still gets created.
            initSense360();
        } catch (Exception e) {
            tracer.traceError(e);
        }
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        tracer.trace("onStartJob");
        try {
            // Each start gets a fresh id, which later records from execute and onStopJob reuse.
            jobRunId = generateJobId();
            logRecord(EventTypes.SERVICE_START, "onStartJob", jobRunId, null);

            // The job's work runs on a separate thread.
            new Thread(new Runnable() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                public void run() {
                    execute(params);
                }
            }).start();
            // Returning true tells JobScheduler that the work continues on another thread and will
            // end through jobFinished or onStopJob.
            return true;
        } catch (Exception e) {
            logRecord(EventTypes.SERVICE_ERROR, "onStartJob", jobRunId, e.getMessage());
            tracer.traceError(e);
        }
        // Reached only if logging or starting the thread threw. Returning false tells the system
        // the job is already done.
        return false;
    }

    @VisibleForTesting
    public void execute(JobParameters params) {
        try {
            // Jobs whose extras contain the LogDeviceInfoAndCheckSdkState key run even when the
            // controller reports the service unavailable.
            if (!getServiceController(getQuinoaContext()).serviceIsAvailableForRunning()
                    && !params.getExtras().containsKey("LogDeviceInfoAndCheckSdkState")) {
                logRecord(EventTypes.SERVICE_SKIP, "execute", jobRunId, null);
                // Passing false means the skipped job is not rescheduled.
                jobFinished(params, false);
                tracer.traceWarning("Skipping task execution because Sense360 is not available to run.");
                return;
            }

            // rescheduleSelf runs before doWork, so when the legacy API is in use the reschedule
            // has already happened even if doWork throws.
            boolean useLegacyJobSchedulerApi = SenseJobScheduler.buildForPeriodicServices(getQuinoaContext()).shouldUseLegacyJobSchedulerApi();
            if (useLegacyJobSchedulerApi) {
                rescheduleSelf(params);
            }
            doWork(params);
            logRecord(EventTypes.SERVICE_FINISH, "execute", jobRunId, null);
        } catch (IncompatibleClassChangeError e) {
            logRecord(EventTypes.SERVICE_ERROR, "execute", jobRunId, e.getMessage());
            tracer.traceError(new Exception(e));
            jobFinished(params, false);
        } catch (Exception e) {
            logRecord(EventTypes.SERVICE_ERROR, "execute", jobRunId, e.getMessage());
            tracer.traceError(e);
            jobFinished(params, false);
        }
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        tracer.trace("onStopJob");
        try {
            logRecord(EventTypes.SERVICE_DESTROY, "onStopJob", jobRunId, null);
            return stopWork(params);
        } catch (Exception e) {
            logRecord(EventTypes.SERVICE_ERROR, "onStopJob", jobRunId, e.getMessage());
            tracer.traceError(e);
            return false;
        }
    }

    @VisibleForTesting
    public void setJobRunIdForTesting(String jobRunId) {
        this.jobRunId = jobRunId;
    }
}
