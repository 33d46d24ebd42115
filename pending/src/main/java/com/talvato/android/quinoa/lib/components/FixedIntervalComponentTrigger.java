/*
 * Drives a triggerable sensor component at a fixed interval on its own background thread. One
 * second after start, a message fires. Each handled message calls trigger on the wrapped component
 * and queues the next message pollingInterval later. It holds no data or callbacks itself:
 * callback registration, status, name, type and app context are all passed through to the wrapped
 * component, which delivers its own events. stop clears the started flag, stops the component and
 * quits the thread, and a later start creates a new one.
 */
package com.talvato.android.quinoa.lib.components;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.TimeConstants;
import com.talvato.android.quinoa.lib.Tracer;

/**
 * Decorator that triggers the enclosed sensor component at a regular
 * fixed interval.
 */
public class FixedIntervalComponentTrigger implements Handler.Callback, IControlComponentSourceEventProducers {

    private static final int TRIGGER_COMPONENT_MSG = 1;
    private static final long INITIAL_DELAY = TimeConstants.SECOND.numMs(1);
    private static final Tracer TRACER = new Tracer("FixedIntervalComponentTrigger");

    private final IControlTriggerableComponentSourceEventProducers sensorComponent;
    private long pollingInterval;
    /**
     * Captured at construction and used for every scheduled trigger; the context given to start
     * only reaches the wrapped component's start.
     */
    private final QuinoaContext quinoaContext;

    /**
     * Created lazily by sendTriggerMessageDelayed; null whenever the trigger is stopped.
     */
    private Handler handler;
    private boolean isStarted = false;

    public FixedIntervalComponentTrigger(QuinoaContext quinoaContext, IControlTriggerableComponentSourceEventProducers sensorComponent, long pollingInterval) {
        this.sensorComponent = sensorComponent;
        this.pollingInterval = pollingInterval;
        this.quinoaContext = quinoaContext;
    }

    /**
     * Removing queued triggers and quitting the looper ends the thread, and the null lets the next
     * start create a new one.
     */
    private void releaseHandler() {
        if (handler != null) {
            handler.removeMessages(TRIGGER_COMPONENT_MSG);
            if (handler.getLooper() != null) {
                handler.getLooper().quit();
            }
            handler = null;
        }
    }

    @Override
    public void addCallback(IRecordEventData callback) {
        sensorComponent.addCallback(callback);
    }

    @Override
    public AppContext getAppContext() {
        return sensorComponent.getAppContext();
    }

    @VisibleForTesting
    public Handler getHandler() {
        return handler;
    }

    @Override
    public String getName() {
        return sensorComponent.getName();
    }

    @VisibleForTesting
    public long getPollingInterval() {
        return pollingInterval;
    }

    @VisibleForTesting
    public IControlComponentSourceEventProducers getSensorEventProducer() {
        return sensorComponent;
    }

    @Override
    public EventComponentStatuses getStatus() {
        // Status comes from the wrapped component, not from isStarted, so it can differ from
        // whether the trigger loop is running.
        return sensorComponent.getStatus();
    }

    @Override
    public SensorComponentTypes getType() {
        return sensorComponent.getType();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every message, whatever its content, causes one trigger.
        triggerInnerComponent(quinoaContext);
        return true;
    }

    @Override
    public void removeCallback(IRecordEventData callback) {
        sensorComponent.removeCallback(callback);
    }

    @VisibleForTesting
    public void sendTriggerMessageDelayed(long interval) {
        // The thread is named after the wrapped component and reused until releaseHandler runs.
        if (handler == null) {
            final HandlerThread handlerThread =
                    new HandlerThread("FixedIntervalComponentTrigger-"
                            + sensorComponent.getName());
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper(), this);
        }
        handler.sendEmptyMessageDelayed(TRIGGER_COMPONENT_MSG, interval);
    }

    @Override
    public void start(QuinoaContext quinoaContext) {
        // A repeated start does nothing, so only one chain of trigger messages exists.
        if (isStarted) {
            // already started - bail
            return;
        }

        isStarted = true;
        sensorComponent.start(quinoaContext);
        // The first trigger waits INITIAL_DELAY; later ones wait pollingInterval.
        sendTriggerMessageDelayed(INITIAL_DELAY);
    }

    @Override
    public void stop(QuinoaContext quinoaContext) {
        if (!isStarted) {
            // not started - bail
            return;
        }

        // Cleared before the handler is released, so a trigger already being handled does not
        // queue another.
        isStarted = false;
        sensorComponent.stop(quinoaContext);
        releaseHandler();
    }

    @Override
    public String toString() {
        return "FixedIntervalComponentTrigger{" +
                "quinoaContext=" + quinoaContext +
                ", sensorComponent=" + sensorComponent +
                ", isStarted=" + isStarted +
                ", handler=" + handler +
                ", pollingInterval=" + pollingInterval +
                '}';
    }

    @VisibleForTesting
    public void triggerInnerComponent(QuinoaContext quinoaContext) {
        try {
            // After stop the flag is false, so a late message neither triggers nor reschedules.
            if (isStarted) {
                sensorComponent.trigger(quinoaContext);
                // Skipped if trigger throws, so the loop stops until the next stop and start.
                sendTriggerMessageDelayed(pollingInterval);
            }
        } catch (Exception e) {
            TRACER.traceError(e);
        }
    }
}
