/*
 * Receives activity-recognition results as broadcasts and hands each one to the registered
 * IRecordEventData callbacks as ActivityEventData. start() registers this object as a receiver for
 * the configured action and asks the activity client to deliver results to a PendingIntent
 * carrying that same action. stop() undoes both, and each of the two does nothing when already in
 * the requested state. A pull through collect() starts listening if needed and is answered by the
 * next update; listening then stops only if that pull was the one that started it. The pull list
 * and its flag are guarded by this object's monitor, while the record callbacks live in a
 * copy-on-write list.
 */
package com.talvato.android.quinoa.lib.components.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.talvato.android.quinoa.lib.BaseReceiver;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.EventComponentStatuses;
import com.talvato.android.quinoa.lib.components.IControlComponentSourceEventProducers;
import com.talvato.android.quinoa.lib.components.IRecordEventData;
import com.talvato.android.quinoa.lib.components.ISensorCallback;
import com.talvato.android.quinoa.lib.components.SensorComponentTypes;
import com.talvato.android.quinoa.lib.playservices.activity.IActivityClientHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Retrieves activity recognition updates
 */
public class ActivityEventProducer extends BaseReceiver implements IControlComponentSourceEventProducers {

    /**
     * The receiver filter and the PendingIntent are both built from this one action, so updates
     * sent by the client match the registered filter.
     */
    public static final String ACTION_SENSOR_PULLING = "com.talvato.android.quinoa.lib.action.SENSOR_PULLING_ACTIVITY_UPDATES";

    /** IRecordEventData callbacks */
    private final List<IRecordEventData> callbacks = new CopyOnWriteArrayList<>();

    /** The quinoa context */
    private QuinoaContext quinoaContext;

    /** The app context */
    private AppContext appContext;

    /** The activity client handler */
    private IActivityClientHandler activityClientHandler;

    /** The interval */
    private long detectionIntervalMs;

    /** The action */
    private String receiveUpdatesIntentAction;

    /** Whether the component is started */
    private boolean isStarted = false;

    /** The pulls being answered, if any: they are told when the first update is reported */
    private final List<ISensorCallback> pullCallbacks = new ArrayList<>();
    /** Whether the pending pulls started listening, and so stop it when answered */
    private boolean pullStartedListening;

    public ActivityEventProducer(final QuinoaContext quinoaContext,
                                 final AppContext appContext,
                                 final IActivityClientHandler activityClientHandler,
                                 final long detectionIntervalMs,
                                 final String receiveUpdatesIntentAction) {
        super("ActivityEventProducer");

        this.quinoaContext = quinoaContext;
        this.appContext = appContext;
        this.activityClientHandler = activityClientHandler;
        this.detectionIntervalMs = detectionIntervalMs;
        this.receiveUpdatesIntentAction = receiveUpdatesIntentAction;
    }

    /**
     * The PendingIntent is rebuilt from the same action on each start and stop instead of being
     * kept in a field, so stop hands the client an intent equal to the one that start registered.
     */
    private PendingIntent buildPendingIntent() {
        final Intent broadcastIntent = quinoaContext.createIntent(receiveUpdatesIntentAction);
        return quinoaContext.createBroadcastPendingIntent(broadcastIntent);
    }

    /** Called when the activity has been updated */
    private void onActivityUpdated(ActivityRecognitionResult result) {
        try {
            // One timestamp and one event object are shared by every callback. A failure in any
            // callback is traced and skips the remaining callbacks for this update, but pending
            // pulls are still answered below.
            final ActivityEventData eventData = new ActivityEventData(new Date(), result);
            for (IRecordEventData recordEventData : callbacks) {
                recordEventData.onEventOccured(this, eventData);
            }
        } catch (Exception e) {
            tracer.traceError(e);
        }
        final List<ISensorCallback> finished;
        final boolean stopListening;
        // Pending pulls are copied and cleared under the lock before anyone is told, so a pull
        // that arrives during the onFinish calls below waits for the next update instead of being
        // answered twice.
        synchronized (this) {
            finished = new ArrayList<>(pullCallbacks);
            pullCallbacks.clear();
            // Example: collect() while stopped sets the flag, so the first update stops listening
            // and finishes the pull. collect() after start() leaves the flag false, so listening
            // continues. With no pending pulls the flag is ignored.
            stopListening = pullStartedListening && !finished.isEmpty();
        }
        // Stopping happens outside the lock and before the callbacks are told, so an onFinish that
        // calls collect() again finds the producer stopped and starts listening anew.
        if (stopListening) {
            stop(quinoaContext);
        }
        for (ISensorCallback callback : finished) {
            callback.onFinish();
        }
    }

    @Override
    public void addCallback(IRecordEventData iRecordEventData) {
        callbacks.add(iRecordEventData);
    }

    @Override
    public AppContext getAppContext() {
        return appContext;
    }

    @VisibleForTesting
    public long getDetectionIntervalMs() {
        return detectionIntervalMs;
    }

    @VisibleForTesting
    public String getReceiveUpdatesIntentAction() {
        return receiveUpdatesIntentAction;
    }

    @Override
    public EventComponentStatuses getStatus() {
        return isStarted? EventComponentStatuses.STARTED : EventComponentStatuses.STOPPED;
    }

    @Override
    public String getName() {
        return "Activity";
    }

    @Override
    public SensorComponentTypes getType() {
        return SensorComponentTypes.ACTIVITY;
    }

    @Override
    public void receive(Context context, Intent intent) {
        // Broadcasts on the action that carry no recognition result are dropped without reaching
        // the callbacks or pending pulls.
        if (!ActivityRecognitionResult.hasResult(intent)) {
            return;
        }

        final ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
        tracer.trace("Received update [" + intent.getAction() + "]: " + result);

        onActivityUpdated(result);
    }

    @Override
    public void removeCallback(IRecordEventData iRecordEventData) {
        callbacks.remove(iRecordEventData);
    }

    /**
     * A pull listens until one update is reported, then stops unless listening was already under
     * way.
     */
    @Override
    public void collect(QuinoaContext context, ISensorCallback sensorCallback) {
        synchronized (this) {
            // Only the first pull of a batch decides the flag. A later pull would see isStarted
            // already true and would otherwise keep listening from being stopped.
            if (pullCallbacks.isEmpty()) {
                pullStartedListening = !isStarted;
            }
            pullCallbacks.add(sensorCallback);
        }
        start(context);
    }

    public void start(QuinoaContext context) {
        // Repeated starts do nothing, so registration and monitoring happen once per started
        // period.
        if (isStarted) {
            return;
        }
        isStarted = true;

        tracer.trace("Start");
        quinoaContext.registerReceiver(this, new IntentFilter(receiveUpdatesIntentAction));
        // The receiver is registered before monitoring is requested, so it is in place when the
        // first result is broadcast.
        activityClientHandler.startMonitoringActivity(quinoaContext, detectionIntervalMs, buildPendingIntent());
    }

    public void stop(QuinoaContext context) {
        if (!isStarted) {
            return;
        }
        isStarted = false;

        tracer.trace("Stop");
        // Monitoring is stopped before the receiver is removed, reversing the order used in
        // start().
        activityClientHandler.stopMonitoringActivity(quinoaContext, buildPendingIntent());
        quinoaContext.unregisterReceiver(this);
    }

    @Override
    public String toString() {
        return "ActivityEventProducer{" +
                "callbacks=" + callbacks +
                ", quinoaContext=" + quinoaContext +
                ", appContext=" + appContext +
                ", activityClientHandler=" + activityClientHandler +
                ", detectionIntervalMs=" + detectionIntervalMs +
                ", receiveUpdatesIntentAction='" + receiveUpdatesIntentAction + '\'' +
                ", isStarted=" + isStarted +
                "} " + super.toString();
    }
}
