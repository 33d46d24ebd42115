/*
 * A WorkManager worker that runs one upload pass of stored survey notification events. work reads
 * a boolean flag from the input data, builds a NotificationEventUploaderTask with new
 * collaborators and runs it. uploadNotificationEvents catches its own exceptions, so the worker
 * reports success whether or not anything was sent, and WorkManager does not retry it.
 */
package com.talvato.android.quinoa.lib.surveys;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.talvato.android.quinoa.lib.BaseSynchronousWorker;
import com.talvato.android.quinoa.lib.errors.HttpExceptionHandler;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.users.UserDataManager;

public class NotificationEventUploaderWorker extends BaseSynchronousWorker {

    public static final String TAG = NotificationEventUploaderWorker.class.getSimpleName();

    public NotificationEventUploaderWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * This method is public so tests can return their own task. Each call builds new collaborators
     * from the worker's QuinoaContext.
     */
    public NotificationEventUploaderTask getNotificationEventUploaderTask() {
        UserDataManager userDataManager = new UserDataManager(getQuinoaContext());
        return new NotificationEventUploaderTask(
                getQuinoaContext(),
                userDataManager,
                new SurveyNotificationEventsManager(getQuinoaContext(), new TimeHelper()),
                new HttpExceptionHandler(),
                new SurveyApiHelper());
    }

    @Override
    public ListenableWorker.Result work(WorkerParameters workerParameters) {
        // The flag defaults to false when the input data lacks the key.
        boolean dataCollectionVerification = workerParameters.getInputData().getBoolean("data_collection_verification_extra", false);
        NotificationEventUploaderTask notificationEventUploaderTask = getNotificationEventUploaderTask();
        notificationEventUploaderTask.uploadNotificationEvents(dataCollectionVerification);
        return ListenableWorker.Result.success();
    }
}
