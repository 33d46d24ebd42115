/*
 * Background worker that downloads the SDK config, throttled so that runs closer than
 * MIN_EXECUTION_INTERVAL_MS to the last one are skipped and reported as success. Each run that
 * passes the check stamps the current time in shared preferences and reads an optional testing
 * feature id from the input data. It then builds the whole dependency graph through
 * getConfigDownloadTask and hands off to ConfigDownloadTask.doJob. A verification flag in the
 * input data bypasses the throttle. The download result maps to Result.success or Result.failure.
 */
package com.talvato.android.quinoa.lib.configuration;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.talvato.android.quinoa.lib.BaseSynchronousWorker;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceScheduler;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceSchedulerBuilder;
import com.talvato.android.quinoa.lib.jobs.ScheduledServiceManager;
import com.talvato.android.quinoa.lib.jobs.SenseWorkScheduler;
import com.talvato.android.quinoa.lib.surveys.NotificationChannelCreator;
import com.talvato.android.quinoa.lib.surveys.NotificationHelper;
import com.talvato.android.quinoa.lib.surveys.NotificationPrefsManager;
import com.talvato.android.quinoa.lib.surveys.NotificationSender;
import com.talvato.android.quinoa.lib.surveys.SurveyNotificationEventsManager;
import com.talvato.android.quinoa.lib.surveys.SurveyNotificationManager;
import com.talvato.android.quinoa.lib.surveys.SurveyValidator;
import com.talvato.android.quinoa.lib.testing.TestingFeatureType;
import com.talvato.android.quinoa.lib.users.UserDataManager;

import java.io.File;
import java.util.concurrent.TimeUnit;

import androidx.annotation.VisibleForTesting;

public class ConfigDownloadWorker extends BaseSynchronousWorker {

    public static final String TAG = ConfigDownloadWorker.class.getSimpleName();

    private static final String STORE_NAME = "sense360_config_download_store";

    private static final String LAST_EXECUTION_KEY = "last_execution_key";

    /**
     * Two seconds, or 2000 ms; the check in shouldExecuteWork needs strictly more than this.
     */
    public static final long MIN_EXECUTION_INTERVAL_MS = TimeUnit.SECONDS.toMillis(2);

    public ConfigDownloadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Reads the data collection verification flag from the worker input; missing data or a missing
     * key count as false.
     */
    private boolean isVerification() {

        boolean verification = false;

        Data inputData = workerParameters.getInputData();

        if (inputData != null) {

            verification = inputData.getBoolean("data_collection_verification_extra", false);
        }

        return verification;
    }

    private boolean shouldExecuteWork() {

        boolean verification = isVerification();

        // Verification runs always proceed and turn tracing on, ignoring the last execution time.
        if (verification) {

            Tracer.setEnabled(verification);
            return true;
        }

        // Reads the time stored by setLastExecutionTime, or 0 when none was stored, so the first
        // run always passes.
        SharedPreferences sharedPreferences = getQuinoaContext().getMultiProcessSharedPreferences(STORE_NAME);
        long lastExecution = sharedPreferences.getLong(LAST_EXECUTION_KEY, 0);
        long timeSinceLastExecution = System.currentTimeMillis() - lastExecution;

        // Example: stored 10,000 and now 11,500 gives 1,500, which is not above 2,000, so the run
        // is skipped; now 12,001 gives 2,001 and the run goes ahead.
        return timeSinceLastExecution > MIN_EXECUTION_INTERVAL_MS;
    }

    /**
     * Builds a new dependency graph on every call. It wires the notification, survey and
     * scheduling helpers into a ConfigDownloaderController that writes the config to
     * sense-config.json in the files directory.
     */
    @VisibleForTesting
    public ConfigDownloadTask getConfigDownloadTask() {

        QuinoaContext quinoaContext = getQuinoaContext();
        TimeHelper timeHelper = new TimeHelper();
        SdkManager sdkManager = new SdkManager(quinoaContext);
        ScheduledServiceManager scheduledServiceManager = new ScheduledServiceManager(quinoaContext, timeHelper);
        PeriodicServiceScheduler periodicServiceScheduler = PeriodicServiceSchedulerBuilder.build(quinoaContext, scheduledServiceManager,
                new SurveyNotificationManager(quinoaContext,
                        new SurveyValidator()));
        SurveyValidator surveyValidator = new SurveyValidator();
        NotificationPrefsManager notificationPrefsManager = new NotificationPrefsManager(quinoaContext);
        NotificationManager notificationManager = quinoaContext.getNotificationManager();
        NotificationChannelCreator notificationChannelCreator = new NotificationChannelCreator(notificationManager);
        NotificationSender notificationSender = new NotificationSender(quinoaContext, ConfigProvider.INSTANCE, notificationManager, notificationPrefsManager,
                notificationChannelCreator, sdkManager);
        SurveyNotificationEventsManager surveyNotificationEventsManager = new SurveyNotificationEventsManager(quinoaContext, new TimeHelper());

        File file = new File(quinoaContext.getFilesDirectoryPath());
        // Makes sure the files directory exists before the controller is given the config file
        // location inside it.
        if (!file.exists()) {
            file.mkdir();
        }

        ConfigDownloader configDownloader = new ConfigDownloader(quinoaContext, new SdkManager(quinoaContext));
        UserDataManager userDataManager = new UserDataManager(quinoaContext);
        SurveyNotificationManager surveyNotificationManager = new SurveyNotificationManager(quinoaContext, surveyValidator);
        NotificationHelper notificationHelper = new NotificationHelper(quinoaContext, notificationSender, surveyNotificationEventsManager, surveyValidator);
        ConfigDownloaderController configDownloaderController =
                new ConfigDownloaderController(quinoaContext, notificationHelper, sdkManager,
                        periodicServiceScheduler, ConfigProvider.INSTANCE, surveyNotificationManager,
                        file, "sense-config.json",
                        new ConfigFileWriter(), new SenseWorkScheduler(quinoaContext, GeneralEventLogger.INSTANCE));

        ConfigDownloadTask configDownloadTask =
                new ConfigDownloadTask(quinoaContext, scheduledServiceManager,
                        userDataManager, configDownloader, configDownloaderController);

        return configDownloadTask;
    }

    /**
     * Stores the time in ms under LAST_EXECUTION_KEY; apply writes asynchronously, so the value is
     * visible in memory at once but reaches disk later.
     */
    @VisibleForTesting
    public void setLastExecutionTime(long time) {
        SharedPreferences sharedPreferences = getQuinoaContext().getMultiProcessSharedPreferences(STORE_NAME);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(LAST_EXECUTION_KEY, time);
        editor.apply();
    }

    @Override
    public ListenableWorker.Result work(WorkerParameters workerParameters) {

        boolean success;

        if (shouldExecuteWork()) {
            logInterval(EventTypes.INTERVAL_CONFIG_DOWNLOAD_WORKER, ConfigDownloadWorker.class.getSimpleName(), "doWork");

            // Stamped before the download, so a failed or slow download still blocks another run
            // for the next 2 seconds.
            setLastExecutionTime(System.currentTimeMillis());

            // 0 is read when no testing feature id was passed in; the type returned by fromId
            // decides whether this is a testing run (non-null) or a normal one.
            int testingType = workerParameters.getInputData().getInt("extra_testing_feature", 0);

            TestingFeatureType testingFeatureType = TestingFeatureType.fromId(testingType);

            // Tracing is switched on only for testing runs; this also replaces the value set by a
            // verification run in shouldExecuteWork.
            Tracer.setEnabled(testingFeatureType != null);

            success = getConfigDownloadTask().doJob(testingFeatureType);

        } else {
            // A skipped run counts as success, so WorkManager does not treat throttling as a
            // failed job.
            success = true;
            tracer.trace("Skipping ConfigDownloadWorker work, minimum execution interval is set to " + MIN_EXECUTION_INTERVAL_MS + " ms");
        }

        return success ? ListenableWorker.Result.success() : ListenableWorker.Result.failure();
    }
}
