package com.talvato.android.quinoa.lib.heartbeat;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.talvato.android.quinoa.lib.BaseSynchronousWorker;
import com.talvato.android.quinoa.lib.components.EventTypes;

/**
 * Records a heartbeat event, so the backend sees the SDK is alive on this device.
 */
public class HeartbeatWorker extends BaseSynchronousWorker {

    public static final String TAG = "HeartbeatWorker";

    public HeartbeatWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result work(WorkerParameters workParams) {
        getGeneralEventLogger().logNoLoc(EventTypes.GENERAL, HeartbeatWorker.class, "heartbeat");
        return Result.success();
    }
}
