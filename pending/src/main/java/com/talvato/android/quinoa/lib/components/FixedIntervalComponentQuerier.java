/*
 * Polls a queryable sensor component on its own background thread. start sets the started flag,
 * starts the wrapped component and queues the first message after a one-second delay. Each handled
 * message runs queryInnerComponent, which queries once, hands the result to every registered
 * callback and queues the next message pollingInterval later, so the loop keeps itself going only
 * while started. stop clears the flag, stops the component and quits the thread, and the next
 * start creates a new one. Name, type and app context come from the wrapped component, but status
 * reflects only this object's own flag.
 */
package com.talvato.android.quinoa.lib.components;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.TimeConstants;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.events.IHaveEventData;

import java.util.ArrayList;
import java.util.List;

/**
 * Captures sensor event data at a fixed interval
 * and passes it to the registered callbacks
 */
public class FixedIntervalComponentQuerier implements Handler.Callback, IControlComponentSourceEventProducers {

    /**
     * The only message code used, so releaseHandler can drop every queued poll by this one value.
     */
    private static final int MESSAGE_WHAT = 1;
    /**
     * Delay before the first query after start, applied whatever pollingInterval is.
     */
    private static final long INITIAL_DELAY = TimeConstants.SECOND.numMs(1);
    private static final Tracer TRACER = new Tracer("FixedIntervalComponentQuerier");

    /**
     * Kept in registration order; a callback added twice is kept twice and gets each result twice,
     * and remove drops one occurrence.
     */
    private final List<IRecordEventData> callbacks = new ArrayList<>();
    private final IControlQueryableComponentSourceEventProducers sensorComponent;
    /**
     * Counted from the end of the previous query and its callbacks, so the real period is this
     * plus the time those take.
     */
    private long pollingInterval;
    private final QuinoaContext quinoaContext;
    /**
     * Created lazily by sendEventMessageDelayed and set back to null by releaseHandler.
     */
    private Handler handler;
    private boolean isStarted = false;

    public FixedIntervalComponentQuerier(QuinoaContext quinoaContext, IControlQueryableComponentSourceEventProducers sensorComponent, long pollingInterval) {
        this.quinoaContext = quinoaContext;
        this.sensorComponent = sensorComponent;
        this.pollingInterval = pollingInterval;
    }

    /**
     * Dropping queued polls and quitting the looper ends the polling thread, and the null lets the
     * next sendEventMessageDelayed build a fresh thread.
     */
    private void releaseHandler() {
        if (handler != null) {
            handler.removeMessages(MESSAGE_WHAT);
            if (handler.getLooper() != null) {
                handler.getLooper().quit();
            }
            handler = null;
        }
    }

    @Override
    public void addCallback(final IRecordEventData callback) {
        callbacks.add(callback);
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
    public IControlQueryableComponentSourceEventProducers getSensorComponent() {
        return sensorComponent;
    }

    @Override
    public EventComponentStatuses getStatus() {
        return isStarted ? EventComponentStatuses.STARTED : EventComponentStatuses.STOPPED;
    }

    @Override
    public SensorComponentTypes getType() {
        return sensorComponent.getType();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The message content is never read: each delivered message causes exactly one query,
        // using the context captured at construction.
        queryInnerComponent(quinoaContext);
        return true;
    }

    @VisibleForTesting
    public void queryInnerComponent(QuinoaContext quinoaContext) {
        try {
            // A message that arrives after stop finds the flag false and neither queries nor
            // reschedules, which ends the loop.
            if (isStarted) {
                IHaveEventData data = sensorComponent.query(quinoaContext);
                for (IRecordEventData callback : callbacks) {
                    callback.onEventOccured(sensorComponent, data);
                }
                // If the query or a callback throws, this line is skipped and no further message
                // is queued, so polling resumes only after a stop and a new start.
                sendEventMessageDelayed(pollingInterval);
            }
        } catch (Exception ex) {
            TRACER.traceError(ex);
        }
    }

    @Override
    public void removeCallback(final IRecordEventData callback) {
        callbacks.remove(callback);
    }

    @VisibleForTesting
    public void sendEventMessageDelayed(long interval) {
        // The thread is named after the wrapped component and is reused for every later poll until
        // it is released.
        if (handler == null) {
            final HandlerThread handlerThread =
                    new HandlerThread("FixedIntervalComponentQuerier-"
                            + sensorComponent.getName());
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper(), this);
        }
        handler.sendEmptyMessageDelayed(MESSAGE_WHAT, interval);
    }

    @Override
    public void start(QuinoaContext quinoaContext) {
        // A repeated start does nothing, so the wrapped component is started once and only one
        // chain of messages runs.
        if (isStarted) {
            // already started - bail
            return;
        }

        TRACER.trace("Start");
        isStarted = true;
        sensorComponent.start(quinoaContext);
        sendEventMessageDelayed(INITIAL_DELAY);
    }

    @Override
    public void stop(QuinoaContext quinoaContext) {
        if (!isStarted) {
            // not started - bail
            return;
        }

        TRACER.trace("Stop");
        // The flag is cleared first so that a poll already running does not queue another message.
        isStarted = false;
        sensorComponent.stop(quinoaContext);
        releaseHandler();
    }

    @Override
    public String toString() {
        return "FixedIntervalComponentQuerier{" +
                "callbacks=" + callbacks +
                ", sensorComponent=" + sensorComponent +
                ", pollingInterval=" + pollingInterval +
                ", quinoaContext=" + quinoaContext +
                ", handler=" + handler +
                ", isStarted=" + isStarted +
                '}';
    }
}
