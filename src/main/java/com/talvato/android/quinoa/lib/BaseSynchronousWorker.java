/*
 * Worker base for blocking work. proceed runs on the background thread started by startWork. It
 * logs a start event, calls the subclass's work, and passes the returned Result straight to
 * setResult, which completes the future.
 */
package com.talvato.android.quinoa.lib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.talvato.android.quinoa.lib.components.EventTypes;

public abstract class BaseSynchronousWorker extends BaseAsynchronousWorker {

    public BaseSynchronousWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    public abstract Result work(WorkerParameters workParams);

    @Override
    public void proceed() {
        try {
            getGeneralEventLogger().logNoLoc(EventTypes.WORKER_START, this.getClass(), "proceed", this.getClass().getSimpleName());
        } catch (Exception ex) {
            ex.getMessage();
        }
        setResult(work(workerParameters));
    }
}
