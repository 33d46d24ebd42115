/*
 * Runs the survey notification job as a WorkManager worker. Each call to work builds a fresh task
 * with newly constructed collaborators and runs one doJob pass. Its TAG is the key the task stamps
 * as last execution time on most of its exits.
 */
package com.talvato.android.quinoa.lib.surveys;

import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

import com.talvato.android.quinoa.lib.BaseSynchronousWorker;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.jobs.ScheduledServiceManager;
import com.talvato.android.quinoa.lib.users.UserDataManager;

import androidx.annotation.VisibleForTesting;

public class SurveyAvailabilityNotificationRefresherWorker extends BaseSynchronousWorker {
    public static final String TAG = SurveyAvailabilityNotificationRefresherWorker.class.getSimpleName();

    public SurveyAvailabilityNotificationRefresherWorker(
            @NonNull final Context context,
            @NonNull final WorkerParameters workerParameters
    ) {
        super(context, workerParameters);
    }

    /**
     * Builds the whole dependency graph on each call and shares one validator, SDK manager, config
     * provider and native notification manager among the collaborators that need them.
     */
    @VisibleForTesting
    public SurveyAvailabilityNotificationRefresherTask getNotificationAvailabilityRefresherTask() {
        QuinoaContext quinoaContext = getQuinoaContext();
        SurveyValidator surveyValidator = new SurveyValidator();
        SurveyNotificationManager notificationManager = new SurveyNotificationManager(quinoaContext, surveyValidator);
        // This TimeHelper is shared by the service manager and the task, while the events manager
        // gets its own instance below.
        TimeHelper timeHelper = new TimeHelper();
        ScheduledServiceManager serviceManager = new ScheduledServiceManager(quinoaContext,
                                                                             timeHelper);
        NotificationManager nativeNotificationManager = quinoaContext.getNotificationManager();
        NotificationPrefsManager notificationPrefsManager = new NotificationPrefsManager(quinoaContext);
        NotificationChannelCreator notificationChannelCreator = new NotificationChannelCreator(nativeNotificationManager);
        SdkManager sdkManager = new SdkManager(quinoaContext);
        // Uses the shared singleton rather than a per-run instance, unlike the other
        // collaborators.
        ConfigProvider configProvider = ConfigProvider.INSTANCE;
        NotificationSender notificationSender = new NotificationSender(quinoaContext, configProvider, nativeNotificationManager,
                                                                       notificationPrefsManager,
                                                                       notificationChannelCreator,
                                                                       sdkManager);
        NotificationRefresherController notificationRefresherController = new NotificationRefresherController(
                quinoaContext, configProvider);

        SurveyNotificationEventsManager eventsManager = new SurveyNotificationEventsManager(quinoaContext, new TimeHelper());
        UserDataManager userDataManager = new UserDataManager(quinoaContext);
        SurveyAvailabilityDownloader availabilityDownloader = new SurveyAvailabilityDownloader(quinoaContext,
                                                                                               userDataManager,
                                                                                               new SurveyApiHelper());
        return new SurveyAvailabilityNotificationRefresherTask(quinoaContext, timeHelper, serviceManager, sdkManager,
                                                               notificationManager, configProvider,
                                                               surveyValidator,
                                                               notificationSender,
                                                               notificationRefresherController, eventsManager, availabilityDownloader);
    }

    /**
     * Returns success whichever path doJob took, so WorkManager does not retry skipped runs; an
     * exception thrown from doJob is not caught here.
     */
    @Override
    public ListenableWorker.Result work(final WorkerParameters workerParameters) {
        getNotificationAvailabilityRefresherTask().doJob();
        return ListenableWorker.Result.success();
    }

}
