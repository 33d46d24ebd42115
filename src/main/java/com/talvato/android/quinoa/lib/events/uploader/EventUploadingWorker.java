package com.talvato.android.quinoa.lib.events.uploader;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.talvato.android.quinoa.lib.BaseSynchronousWorker;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.events.GeneralSourceEventData;

/**
 * Uploads the recorded events (EventUploadingTask); a failed upload is retried by WorkManager.
 */
public class EventUploadingWorker extends BaseSynchronousWorker {

    public static final String TAG = "EventUploadingWorker";

    public EventUploadingWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result work(WorkerParameters workParams) {
        QuinoaContext quinoaContext = getQuinoaContext();
        boolean success = new EventUploadingTask(quinoaContext, getSdkManager(),
                GeneralSourceEventData.create(quinoaContext)).doJob();
        return success ? Result.success() : Result.retry();
    }
}
