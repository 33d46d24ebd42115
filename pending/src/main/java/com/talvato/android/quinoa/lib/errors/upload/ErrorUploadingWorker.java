package com.talvato.android.quinoa.lib.errors.upload;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;
import androidx.work.d;

import com.talvato.android.quinoa.lib.BaseSynchronousWorker;
import com.talvato.android.quinoa.lib.DeviceServices;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.errors.ErrorManager;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.jobs.ScheduledServiceManager;

import unnamed.Fallback;

/**
 * Scheduled worker that runs one error upload per execution.
 */
public class ErrorUploadingWorker extends BaseSynchronousWorker
{
    public static final String TAG = "ErrorUploadingWorker";

    public ErrorUploadingWorker(@NonNull Context context, @NonNull WorkerParameters params)
    {
        super(context, params);
    }

    /**
     * Always reports d.a.e() after the upload returns; send failures are handled inside the
     * uploader and do not change this result.
     */
    @Override
    public d.a work(WorkerParameters params)
    {
        getErrorUploadingTask().uploadErrors();
        return d.a.e();
    }

    /**
     * Builds a new task and its collaborators on every run, all sharing this worker's
     * QuinoaContext.
     */
    @Fallback
    public ErrorUploadingTask getErrorUploadingTask()
    {
        // The constructor order is errorManager, deviceServices, userDataManager, tracer,
        // scheduledServiceManager, context; tracer comes before the scheduler.
        return new ErrorUploadingTask(getErrorManager(getQuinoaContext()), new DeviceServices(getQuinoaContext()),
                getUserDataManager(getQuinoaContext()), tracer, getScheduledServiceManager(getQuinoaContext()),
                getQuinoaContext());
    }

    @Fallback
    public ScheduledServiceManager getScheduledServiceManager(QuinoaContext quinoaContext)
    {
        return new ScheduledServiceManager(quinoaContext, new TimeHelper());
    }

    @Fallback
    public ErrorManager getErrorManager(QuinoaContext quinoaContext)
    {
        return new ErrorManager(quinoaContext);
    }
}
