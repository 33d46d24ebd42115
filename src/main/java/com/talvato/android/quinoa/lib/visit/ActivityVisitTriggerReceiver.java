/*
 * Handles the location broadcasts registered by ActivityVisitTriggerManager and turns them into
 * throttled visit-detector departure updates. receive first builds the QuinoaContext and checks
 * with the service controller. It then compares now with the last recorded departure time. If more
 * than THRESHOLD milliseconds have passed, it calls goAsync and runs triggerVisitDetectorDeparture
 * on a worker thread. That method records a new departure time, bumps the start count, logs an
 * event and sends a departure update. The getters are seams for tests. Most of them read
 * quinoaContext, which receive sets before anything else.
 */
package com.talvato.android.quinoa.lib.visit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.talvato.android.quinoa.lib.BaseReceiver;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.ServiceController;
import com.talvato.android.quinoa.lib.ServiceControllerBuilder;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.RequiresApi;

public class ActivityVisitTriggerReceiver extends BaseReceiver {
    /**
     * 150000 ms, the same as the update interval requested by ActivityVisitTriggerManager.
     */
    private static final int THRESHOLD = 150000;
    /**
     * Null until receive assigns it; getActivityVisitTriggerManager, getServiceControllerInstance
     * and getVisitDetector depend on it.
     */
    QuinoaContext quinoaContext;

    //<editor-fold desc="Constructor">
    public ActivityVisitTriggerReceiver() {
        super(ActivityVisitTriggerReceiver.class.getSimpleName());
    }
    //</editor-fold>

    //<editor-fold desc="Can mock methods">
    /*
    This will only be called on Android O and above
     */
    @VisibleForTesting
    @RequiresApi(api = 26)
    public Thread createWorkerThread(final BroadcastReceiver.PendingResult pendingResult) {
        // The departure work runs off the receiver's thread while pendingResult keeps the
        // broadcast alive.
        return new Thread(() -> {
            try {
                triggerVisitDetectorDeparture();
            } catch (Exception e) {
                // Exceptions are traced and not rethrown, so the finally block still finishes the
                // broadcast.
                tracer.traceError(e);
            } finally {
                // Always call finish(), even when the departure trigger failed.
                pendingResult.finish();
            }

        });
    }

    public ActivityVisitTriggerManager getActivityVisitTriggerManager() {
        return new ActivityVisitTriggerManager(quinoaContext);
    }

    public long getCurrentTime() {
        return new TimeHelper().getCurrentTimeInMills();
    }

    public GeneralEventLogger getGeneralEventLogger() {
        return GeneralEventLogger.INSTANCE;
    }

    public QuinoaContext getQuinoaContext(final Context context) {
        return new QuinoaContext(context);
    }

    public ServiceController getServiceControllerInstance() {
        return ServiceControllerBuilder.build(quinoaContext);
    }

    public TimeHelper getTimeHelper() {
        return new TimeHelper();
    }

    public VisitDetector getVisitDetector() {
        return VisitDetectorBuilder.build(quinoaContext);
    }

    //</editor-fold>

    //<editor-fold desc="Overrides">
    @Override
    @RequiresApi(api = 26)
    public void receive(final Context context, final @NonNull Intent intent) {
        // Must come first, since the getters called below read this field.
        this.quinoaContext = getQuinoaContext(context);
        final ServiceController serviceController = getServiceControllerInstance();
        // When the service may not run, nothing is recorded or triggered.
        if (serviceController.serviceIsAvailableForRunning()) {
            final ActivityVisitTriggerManager activityVisitTriggerManager = getActivityVisitTriggerManager();
            final boolean hasThresholdPassed = hasDepartureTimeThresholdPassed(activityVisitTriggerManager);

            if(hasThresholdPassed) {
                // goAsync keeps the broadcast pending after receive returns, until the worker
                // calls finish.
                final BroadcastReceiver.PendingResult pendingResult = goAsync();
                final Thread t = createWorkerThread(pendingResult);
                t.start();
            }
        } else {
            tracer.trace("Service is not available for running");
        }
    }

    //</editor-fold>

    //<editor-fold desc="Private methods">
    private boolean hasDepartureTimeThresholdPassed(final ActivityVisitTriggerManager activityVisitTriggerManager) {
        final long lastDepartureTime = activityVisitTriggerManager.getLastDepartureActivityTime();
        final long nowMs = getCurrentTime();
        // Example: last departure 1,000,000 and now 1,200,000 gives 200,000 > 150,000, so it
        // passes; now 1,100,000 gives 100,000, so it is skipped. A clock set backward gives a
        // negative value and is skipped.
        long timePassed = nowMs - lastDepartureTime;
        tracer.trace("timePassed = " + timePassed);
        tracer.trace("timePassed > THRESHOLD? " + (timePassed > THRESHOLD));
        return timePassed > THRESHOLD;
    }

    //</editor-fold>

    /*
    This will only be called on Android O and above
     */
    @VisibleForTesting
    @RequiresApi(api = 26)
    public void triggerVisitDetectorDeparture() {
        tracer.trace("ActivityReceiver has called triggerVisitDetectorDeparture");
        final ActivityVisitTriggerManager activityVisitTriggerManager = getActivityVisitTriggerManager();
        final VisitDetector visitDetector = getVisitDetector();
        // The time is recorded before the departure update. So broadcasts in the next 150000 ms
        // are skipped even if departureUpdate throws.
        activityVisitTriggerManager.recordLastDepartureActivityTime();
        activityVisitTriggerManager.incrementActivityInitiatedVisitDetectorCount();
        GeneralEventLogger eventLogger = getGeneralEventLogger();
        // The count is read after the increment, so the logged message carries the new value.
        String message = "Count: " + activityVisitTriggerManager.getActivityInitiatedVisitDetectorCount();
        eventLogger.logNoLoc(EventTypes.ACTIVITY_VD_TRIGGER, this.getClass(), "triggerVisitDetectorDeparture", message);
        // Reports the departure with source "activity" and a null second argument.
        visitDetector.departureUpdate("activity", null);
        tracer.trace("ActivityReceiver has called VD.activityUpdate");
    }
}
