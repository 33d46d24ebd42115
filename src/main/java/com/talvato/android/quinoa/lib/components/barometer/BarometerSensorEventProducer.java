/*
 * Listens to the device barometer through the shared SensorHelper and turns readings into
 * BarometerSensorEventData for every registered IRecordEventData callback. A reading is passed on
 * only when the time-interval helper reports that its interval has passed. Sensor callbacks arrive
 * on a dedicated HandlerThread, which is created lazily on start and quit on stop. collect()
 * answers a pull with the next reading that passes the interval check, and stops the sensor
 * afterwards only when that pull started it; a device without a barometer answers at once. The
 * pull list, its flag and the remembered context are guarded by this object's monitor.
 */
package com.talvato.android.quinoa.lib.components.barometer;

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
import com.talvato.android.quinoa.lib.components.SensorWrapper;
import com.talvato.android.quinoa.lib.helpers.TimeIntervalHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BarometerSensorEventProducer implements IControlComponentSourceEventProducers, SensorEventListener {

    /** IRecordEventData callbacks */
    private final List<IRecordEventData> eventCallbacks = new CopyOnWriteArrayList<>();

    /** The app context */
    private final AppContext appContext;

    /** How often the barometer should collect data */
    private final int rateUs;

    /** Whether the component is started */
    private boolean isStarted = false;

    /** The pulls being answered, if any: they are told when the first reading is reported */
    private QuinoaContext pullContext;
    /**
     * Filled by collect() and drained by onSensorChanged(); it is empty whenever no pull is
     * pending.
     */
    private final List<ISensorCallback> pullCallbacks = new ArrayList<>();
    /** Whether the pending pulls started listening, and so stop it when answered */
    private boolean pullStartedListening;

    /** The handler */
    private Handler handler;

    /** The timestamp converter */
    private SensorTimestampConverter timestampConverter;

    /** The time interval helper, ensures events are only produced every N seconds */
    private TimeIntervalHelper timeIntervalHelper;

    /**
     * @param appContext         the application context
     * @param rateUs             how often data from the sensor is desired
     * @param timestampConverter converts the timestamp for the event into milliseconds
     * @param timeIntervalHelper the time interval helper, ensures events are only produced every N seconds
     */
    public BarometerSensorEventProducer(final AppContext appContext,
                                        final int rateUs,
                                        final SensorTimestampConverter timestampConverter,
                                        final TimeIntervalHelper timeIntervalHelper) {
        this.appContext = appContext;
        this.rateUs = rateUs;
        this.timestampConverter = timestampConverter;
        this.timeIntervalHelper = timeIntervalHelper;
    }

    /**
     * The thread and its Handler are created on first use, whether after construction or after
     * stopHandler(), so each started period gets its own looper thread.
     */
    private Handler getHandler() {
        if (handler == null) {
            final HandlerThread thread = new HandlerThread("Barometer");
            thread.start();

            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    private void stopHandler() {
        if (handler != null) {
            // Quitting the looper ends the thread, and clearing the field makes the next
            // getHandler() build a new thread instead of reusing a dead looper.
            handler.getLooper().quit();
            handler = null;
        }
    }

    @Override
    public void addCallback(IRecordEventData eventCallback) {
        eventCallbacks.add(eventCallback);
    }

    @Override
    public AppContext getAppContext() {
        return appContext;
    }

    @Override
    public String getName() {
        return "Barometer";
    }

    @VisibleForTesting
    public int getSensorInterval() {
        return rateUs;
    }

    @Override
    public EventComponentStatuses getStatus() {
        return isStarted ? EventComponentStatuses.STARTED : EventComponentStatuses.STOPPED;
    }

    @VisibleForTesting
    public TimeIntervalHelper getTimeIntervalHelper() {
        return timeIntervalHelper;
    }

    @Override
    public SensorComponentTypes getType() {
        return SensorComponentTypes.BAROMETER;
    }

    /**
     * Accuracy changes are ignored; only readings are reported.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Only produce events once the interval has passed
        if (!timeIntervalHelper.hasPassed()) {
            // A reading inside the interval also leaves pending pulls waiting, so a pull is
            // answered by the first reading that passes the check, not simply by the next reading.
            return;
        }

        for (IRecordEventData callback : eventCallbacks) {
            // A separate wrapper and event are built for each callback, so callbacks never share
            // one event object.
            final SensorEventWrapper eventWrapper = SensorEventWrapper.createSensorEventWrapper(sensorEvent, timestampConverter);

            // The event carries both the sensor time held in the wrapper and the wall-clock time
            // of handling.
            final BarometerSensorEventData eventData = new BarometerSensorEventData(eventWrapper, new Date());
            callback.onEventOccured(this, eventData);
        }
        final List<ISensorCallback> finished;
        final boolean stopListening;
        // Pending pulls are copied and cleared under the lock before anyone is told, so a pull
        // added during onFinish waits for a later reading.
        synchronized (this) {
            finished = new ArrayList<>(pullCallbacks);
            pullCallbacks.clear();
            // Example: collect() while stopped sets the flag, so the reading unregisters the
            // listener and quits its thread. If start() had been called first, the flag is false
            // and readings keep flowing.
            stopListening = pullStartedListening && !finished.isEmpty();
        }
        if (stopListening) {
            // The listener callback carries no context of its own, so stop uses the context
            // remembered from the latest pull.
            stop(pullContext);
        }
        for (ISensorCallback callback : finished) {
            callback.onFinish();
        }
    }

    @Override
    public void removeCallback(IRecordEventData eventCallback) {
        eventCallbacks.remove(eventCallback);
    }

    /**
     * A pull listens until one reading is reported, then stops unless listening was already under
     * way; a device without a barometer finishes at once.
     */
    @Override
    public void collect(QuinoaContext quinoaContext, ISensorCallback sensorCallback) {
        // Without a barometer the pull is finished immediately, and nothing is registered or
        // remembered.
        if (!quinoaContext.getSensorHelper().getBarometer().isAvailable()) {
            sensorCallback.onFinish();
            return;
        }
        synchronized (this) {
            // Only the first pull of a batch sets the flag. A later pull would see isStarted true
            // and would otherwise keep the sensor from being stopped.
            if (pullCallbacks.isEmpty()) {
                pullStartedListening = !isStarted;
            }
            // Each pull overwrites the remembered context, so the stop after the reading uses
            // whichever context came last.
            pullContext = quinoaContext;
            pullCallbacks.add(sensorCallback);
        }
        start(quinoaContext);
    }

    public void start(QuinoaContext quinoaContext) {
        if (isStarted) {
            return;
        }

        isStarted = true;

        final SensorHelper sensorHelper = quinoaContext.getSensorHelper();
        final SensorWrapper barometer = sensorHelper.getBarometer();
        // Readings are delivered on the handler's thread at rateUs, so callbacks run off the
        // caller's thread.
        sensorHelper.registerListener(this, barometer, rateUs, getHandler());
    }

    public void stop(QuinoaContext quinoaContext) {
        if (!isStarted) {
            return;
        }

        isStarted = false;

        final SensorHelper sensorHelper = quinoaContext.getSensorHelper();
        final SensorWrapper barometer = sensorHelper.getBarometer();

        // The listener is removed first, and only then is the looper thread ended.
        sensorHelper.unregisterListener(this, barometer);
        stopHandler();
    }

    @Override
    public String toString() {
        return "BarometerSensorEventProducer{" +
                "eventCallbacks=" + eventCallbacks +
                ", appContext=" + appContext +
                ", rateUs=" + rateUs +
                ", isStarted=" + isStarted +
                ", handler=" + handler +
                ", timestampConverter=" + timestampConverter +
                ", timeIntervalHelper=" + timeIntervalHelper +
                '}';
    }
}
