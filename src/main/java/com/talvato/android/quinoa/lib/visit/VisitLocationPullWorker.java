package com.talvato.android.quinoa.lib.visit;

import android.content.Context;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.talvato.android.quinoa.lib.BaseAsynchronousWorker;
import com.talvato.android.quinoa.lib.DeviceServices;
import com.talvato.android.quinoa.lib.playservices.location.ILocationClientHandler;
import com.talvato.android.quinoa.lib.playservices.location.LocationClientHandlerV3;

/**
 * Base of the workers that pull locations for the visit detector: it gives them the location
 * client, a thread for the location callbacks, and the foreground notification.
 */
public abstract class VisitLocationPullWorker extends BaseAsynchronousWorker implements IRequestVisitLocations {

    public VisitLocationPullWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /** The callback that takes the pulled locations of one detection. */
    public abstract VisitLocationCallback getLocationCallback(String detectTypeString, String visitTypeString);

    public ILocationClientHandler getLocationClientHandler() {
        return LocationClientHandlerV3.getInstance();
    }

    public DeviceServices getDeviceServices() {
        return new DeviceServices(getQuinoaContext());
    }

    public HandlerThread buildHandlerThread() {
        return new HandlerThread(getClass().getSimpleName());
    }

    /**
     * Shows the foreground notification (getForegroundInfoAsync) and keeps the worker running as
     * foreground work.
     *
     * @return true when the worker is in the foreground
     */
    public boolean attachWorkerToPersistentNotification() {
        try {
            setForegroundAsync(getForegroundInfoAsync().get()).get();
            return true;
        } catch (Exception e) {
            tracer.traceWarning("Unable to run in foreground", e);
            return false;
        }
    }
}
