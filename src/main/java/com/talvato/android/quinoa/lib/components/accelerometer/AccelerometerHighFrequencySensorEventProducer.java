/*
 * Streams accelerometer readings to registered callbacks and also answers one-shot pulls. start
 * registers this object with the sensor helper at rateUs, handing it a dedicated handler. Each
 * reading in onSensorChanged is wrapped with the timestamp converter and sent to every event
 * callback together with the wall-clock time. collect records a pull callback and starts
 * listening. The next reading finishes every pending pull, and it stops listening again only if
 * the first pull of that batch found listening stopped. stop unregisters the listener and quits
 * the handler thread.
 */
package com.talvato.android.quinoa.lib.components.accelerometer;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.EventComponentStatuses;
import com.talvato.android.quinoa.lib.components.IControlComponentSourceEventProducers;
import com.talvato.android.quinoa.lib.components.IRecordEventData;
import com.talvato.android.quinoa.lib.components.ISensorCallback;
import com.talvato.android.quinoa.lib.components.SensorComponentTypes;
import com.talvato.android.quinoa.lib.components.SensorEventWrapper;
import com.talvato.android.quinoa.lib.components.SensorHelper;
import com.talvato.android.quinoa.lib.components.SensorTimestampConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AccelerometerHighFrequencySensorEventProducer implements IControlComponentSourceEventProducers, SensorEventListener {

    /**
     * A copy-on-write list lets callbacks be added or removed while onSensorChanged is iterating,
     * without a ConcurrentModificationException.
     */
    private final List<IRecordEventData> eventCallbacks = new CopyOnWriteArrayList<>();
    private final AppContext appContext;
    /**
     * Passed unchanged as the rate argument to registerListener.
     */
    private final int rateUs;
    private Handler handler;
    private SensorTimestampConverter timestampConverter;
    private boolean isStarted;
    /** The pulls being answered, if any: they are told when the first sample is reported */
    private QuinoaContext pullContext;
    /**
     * Guarded by synchronized(this) in collect and onSensorChanged.
     */
    private final List<ISensorCallback> pullCallbacks = new ArrayList<>();
    /** Whether the pending pulls started listening, and so stop it when answered */
    private boolean pullStartedListening;

    public AccelerometerHighFrequencySensorEventProducer(final AppContext appContext, final int rateUs, SensorTimestampConverter timestampConverter) {
        this.appContext = appContext;
        this.rateUs = rateUs;
        this.timestampConverter = timestampConverter;
    }

    /**
     * Created on first start and handed to registerListener. stopHandler discards it, so each
     * start after a stop gets a new thread.
     */
    private Handler getHandler() {
        if (handler == null) {
            final HandlerThread thread = new HandlerThread("Accelerometer");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    private void stopHandler() {
        if (handler != null) {
            handler.getLooper().quit();
            handler = null;
        }
    }

    @Override
    public void addCallback(IRecordEventData callback) {
        eventCallbacks.add(callback);
    }

    @Override
    public AppContext getAppContext() {
        return appContext;
    }

    @VisibleForTesting
    public int getSensorInterval() {
        return rateUs;
    }

    @Override
    public EventComponentStatuses getStatus() {
        return isStarted ? EventComponentStatuses.STARTED : EventComponentStatuses.STOPPED;
    }

    @Override
    public SensorComponentTypes getType() {
        return SensorComponentTypes.ACCELEROMETER;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // ignored
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        for (IRecordEventData callback : eventCallbacks) {
            // A new wrapper is built for each callback, so three callbacks get three separate
            // wrappers and data objects for one reading.
            final SensorEventWrapper eventWrapper = SensorEventWrapper.createSensorEventWrapper(event, timestampConverter);
            callback.onEventOccured(this,
                    new AccelerometerHighFrequencySensorEventData(eventWrapper, System.currentTimeMillis()));
        }
        final List<ISensorCallback> finished;
        final boolean stopListening;
        // Pending pulls are taken and cleared under the lock. A pull added by collect after this
        // point waits for the next reading instead of being lost.
        synchronized (this) {
            finished = new ArrayList<>(pullCallbacks);
            pullCallbacks.clear();
            stopListening = pullStartedListening && !finished.isEmpty();
        }
        if (stopListening) {
            // Uses the context saved by the most recent collect.
            stop(pullContext);
        }
        // onFinish runs after stopping and outside the lock, so a callback may call collect again
        // without blocking; that call restarts listening.
        for (ISensorCallback callback : finished) {
            callback.onFinish();
        }
    }

    @Override
    public void removeCallback(IRecordEventData callback) {
        eventCallbacks.remove(callback);
    }

    /**
     * A pull listens until one sample is reported, then stops unless listening was already under
     * way; a device without an accelerometer finishes at once.
     */
    @Override
    public void collect(QuinoaContext quinoaContext, ISensorCallback sensorCallback) {
        // Without an accelerometer the pull finishes at once and no listener is registered.
        if (!quinoaContext.getSensorHelper().getAccelerometer().isAvailable()) {
            sensorCallback.onFinish();
            return;
        }
        synchronized (this) {
            // Only the first pull of a batch decides. Example: a collect while stopped sets the
            // flag true, and a second collect before any reading leaves it true; the next reading
            // finishes both and stops. If start had already run, the flag is false and listening
            // continues.
            if (pullCallbacks.isEmpty()) {
                pullStartedListening = !isStarted;
            }
            pullContext = quinoaContext;
            pullCallbacks.add(sensorCallback);
        }
        // Does nothing when listening is already running, so pulls share the existing
        // registration.
        start(quinoaContext);
    }

    public void start(QuinoaContext quinoaContext) {
        // A repeated start would otherwise register again and create another handler.
        if (isStarted) {
            // already started - bail
            return;
        }

        isStarted = true;
        final SensorHelper sensorHelper = quinoaContext.getSensorHelper();
        sensorHelper.registerListener(this, sensorHelper.getAccelerometer(), rateUs, getHandler());
    }

    public void stop(QuinoaContext quinoaContext) {
        if (!isStarted) {
            // not started - bail
            return;
        }

        // The flag is cleared before unregistering, so a second stop call returns early.
        isStarted = false;
        final SensorHelper sensorHelper = quinoaContext.getSensorHelper();
        sensorHelper.unregisterListener(this, sensorHelper.getAccelerometer());
        stopHandler();
    }

    @Override
    public String toString() {
        return "AccelerometerHighFrequencySensorEventProducer{" +
                "eventCallbacks=" + eventCallbacks +
                ", appContext=" + appContext +
                ", handler=" + handler +
                ", timestampConverter=" + timestampConverter +
                ", rateUs=" + rateUs +
                ", isStarted=" + isStarted +
                '}';
    }

    @Override
    public String getName() {
        return "Accelerometer";
    }
}
