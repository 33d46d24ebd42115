/*
 * WorkManager entry point for periodic error uploading, built on BaseSynchronousWorker. Each run
 * builds a fresh ErrorUploadingTask with new ErrorManager, DeviceServices and
 * ScheduledServiceManager instances. All of them share the worker's QuinoaContext and its
 * inherited tracer. The run always reports success.
 */
package com.talvato.android.quinoa.lib.errors.upload;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

import com.talvato.android.quinoa.lib.BaseSynchronousWorker;
import com.talvato.android.quinoa.lib.DeviceServices;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.errors.ErrorManager;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.jobs.ScheduledServiceManager;

import androidx.annotation.VisibleForTesting;

public class ErrorUploadingWorker extends BaseSynchronousWorker
{
    public static final String TAG = "ErrorUploadingWorker";

    public ErrorUploadingWorker(@NonNull Context context, @NonNull WorkerParameters params)
    {
        super(context, params);
    }

    @Override
    public ListenableWorker.Result work(WorkerParameters params)
    {
        // Success is returned whatever the task did, so WorkManager never retries this run.
        getErrorUploadingTask().uploadErrors();
        return ListenableWorker.Result.success();
    }

    @VisibleForTesting
    public ErrorUploadingTask getErrorUploadingTask()
    {
        // tracer is not declared here and comes from the superclass; the user data manager is also
        // obtained through an inherited method.
        return new ErrorUploadingTask(getErrorManager(getQuinoaContext()), new DeviceServices(getQuinoaContext()),
                getUserDataManager(getQuinoaContext()), tracer, getScheduledServiceManager(getQuinoaContext()),
                getQuinoaContext());
    }

    /**
     * Overridable so tests can inject a ScheduledServiceManager, for example to check the saved
     * execution time.
     */
    @VisibleForTesting
    public ScheduledServiceManager getScheduledServiceManager(QuinoaContext quinoaContext)
    {
        return new ScheduledServiceManager(quinoaContext, new TimeHelper());
    }

    /**
     * Overridable so tests can supply a stub ErrorManager with chosen stored errors.
     */
    @VisibleForTesting
    public ErrorManager getErrorManager(QuinoaContext quinoaContext)
    {
        return new ErrorManager(quinoaContext);
    }
}
