/*
 * Reports battery changes as BatterySensorEventData to the registered callbacks. It does this
 * either continuously, through a broadcast receiver registered on start(), or once per pull,
 * through the sticky battery-changed broadcast. Every intent goes through
 * BatteryChangedReceiver.processIntent, which reads the level once and may emit several events for
 * one intent: one for a low or okay action, one for the charging status and one per power source
 * plugged in. All of these events carry the same fractional level. start() and stop() do nothing
 * when already in the requested state.
 */
package com.talvato.android.quinoa.lib.components.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import androidx.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.BaseReceiver;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.EventComponentStatuses;
import com.talvato.android.quinoa.lib.components.IControlComponentSourceEventProducers;
import com.talvato.android.quinoa.lib.components.IRecordEventData;
import com.talvato.android.quinoa.lib.components.ISensorCallback;
import com.talvato.android.quinoa.lib.components.SensorComponentTypes;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Sensor component that collects data from Battery sensor
 */
public class BatteryEventProducer implements IControlComponentSourceEventProducers {
    private static final Tracer TRACER = new Tracer(BatteryEventProducer.class.getSimpleName());

    /**
     * Returned by getLevelFromIntent when the broadcast carries no usable scale.
     */
    private static final float UNKNOWN_BATTERY_LEVEL = -1F;

    /**
     * The app context
     */
    private AppContext appContext;
    /**
     * Every event, whichever receiver instance produced it, goes to all callbacks in this list in
     * the order they were added.
     */
    private final List<IRecordEventData> callbacks = new ArrayList<>();

    @VisibleForTesting
    public BatteryChangedReceiver batteryChangedReceiver;

    /**
     * Whether the component is started
     */
    private boolean isStarted = false;

    public BatteryEventProducer(AppContext appContext) {
        this.appContext = appContext;
    }

    /**
     * Registers for the broadcast
     */
    private void registerBatteryChangedReceiver(final QuinoaContext quinoaContext) {
        final IntentFilter intentFilter = new IntentFilter();
        // The filter gathers five actions, but processActionName only turns low and okay into
        // events. The others are reported only through the status and plug extras they carry, if
        // any.
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_BATTERY_LOW);
        intentFilter.addAction(Intent.ACTION_BATTERY_OKAY);

        batteryChangedReceiver = new BatteryChangedReceiver();
        quinoaContext.registerReceiver(batteryChangedReceiver, intentFilter);
    }

    private void submitBatteryEventItem(BatteryEventType batteryEventType, float batteryLevel) {
        // One timestamp per call, and one event object shared by all callbacks.
        final BatterySensorEventData batteryEventItem = new BatterySensorEventData(new Date(), batteryEventType, batteryLevel);
        for (IRecordEventData recordEventData : callbacks) {
            recordEventData.onEventOccured(this, batteryEventItem);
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

    @Override
    public String getName() {
        return "Battery Events";
    }

    public float getLevelFromIntent(final Intent intent) {
        // Example: level 42 with scale 100 gives 0.42. A missing scale reads as -1 and leaves the
        // -1 marker. A missing level with scale 100 gives -0.01.
        float level = UNKNOWN_BATTERY_LEVEL;
        final int batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        final int batteryScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Requiring a positive scale avoids dividing by a zero or negative value.
        if (batteryScale > 0) {
            level = (float) batteryLevel / (float) (batteryScale);
        }

        return level;
    }

    @Override
    public EventComponentStatuses getStatus() {
        return isStarted ? EventComponentStatuses.STARTED : EventComponentStatuses.STOPPED;
    }

    @Override
    public SensorComponentTypes getType() {
        return SensorComponentTypes.BATTERY_EVENT;
    }

    @Override
    public void removeCallback(IRecordEventData iRecordEventData) {
        callbacks.remove(iRecordEventData);
    }

    /**
     * A pull reports the battery's current state: the sticky battery-changed broadcast, read
     * without registering a receiver.
     */
    @Override
    public void collect(QuinoaContext quinoaContext, ISensorCallback sensorCallback) {
        // Passing a null receiver registers nothing and just returns the current sticky
        // battery-changed broadcast, or null when there is none.
        final Intent batteryStatus = quinoaContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryStatus != null) {
            // A throwaway receiver is used only for its processing, and its events reach the
            // callbacks even while the component is stopped.
            new BatteryChangedReceiver().processIntent(batteryStatus);
        }
        // The pull finishes right after processing, whether or not a broadcast was found.
        sensorCallback.onFinish();
    }

    public void start(QuinoaContext quinoaContext) {
        if (isStarted) {
            return;
        }

        TRACER.trace("start");

        isStarted = true;
        // A new receiver is created for each started period.
        registerBatteryChangedReceiver(quinoaContext);
    }

    public void stop(QuinoaContext quinoaContext) {
        if (!isStarted) {
            return;
        }

        TRACER.trace("stop");

        isStarted = false;
        quinoaContext.unregisterReceiver(batteryChangedReceiver);
    }

    @Override
    public String toString() {
        return "BatteryEventProducer{" +
                "appContext=" + appContext +
                ", callbacks=" + callbacks +
                ", batteryChangedReceiver=" + batteryChangedReceiver +
                ", isStarted=" + isStarted +
                '}';
    }

    /**
     * Broadcast receiver that collects data from the Battery sensor
     */
    @VisibleForTesting
    public class BatteryChangedReceiver extends BaseReceiver {

        public BatteryChangedReceiver() {
            super("BatteryChangedReceiver");
        }

        private void processActionName(Intent intent, float batteryLevel) {
            // Only the low and okay actions map to events. Battery-changed and power connect or
            // disconnect intents fall to the default and are traced as warnings, and their extras
            // are still processed afterwards.
            switch (intent.getAction()) {
                case Intent.ACTION_BATTERY_LOW:
                    submitBatteryEventItem(BatteryEventType.ACTION_BATTERY_LOW, batteryLevel);
                    break;
                case Intent.ACTION_BATTERY_OKAY:
                    submitBatteryEventItem(BatteryEventType.ACTION_BATTERY_OKAY, batteryLevel);
                    break;
                default:
                    tracer.traceWarning("Unknown intent action: " + intent.getAction());
                    break;
            }
        }

        private void processBatteryPlugged(Intent intent, float batteryLevel) {
            // The plugged extra is a bit field, and a missing extra reads as 0 and emits nothing.
            // Example: a value with both the AC and USB bits set emits two events, one per source;
            // any other bits emit nothing.
            int plugStatus = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            if ((plugStatus & BatteryManager.BATTERY_PLUGGED_AC) > 0) {
                submitBatteryEventItem(BatteryEventType.BATTERY_PLUGGED_AC, batteryLevel);
            }

            if ((plugStatus & BatteryManager.BATTERY_PLUGGED_USB) > 0) {
                submitBatteryEventItem(BatteryEventType.BATTERY_PLUGGED_USB, batteryLevel);
            }
        }

        private void processBatteryStatus(Intent intent, float batteryLevel) {
            // A missing status extra reads as -1, which matches no case and is traced as a
            // warning.
            final int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            switch (status) {
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                    submitBatteryEventItem(BatteryEventType.BATTERY_STATUS_UNKNOWN, batteryLevel);
                    break;
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    submitBatteryEventItem(BatteryEventType.BATTERY_STATUS_DISCHARGING, batteryLevel);
                    break;
                case BatteryManager.BATTERY_STATUS_FULL:
                    submitBatteryEventItem(BatteryEventType.BATTERY_STATUS_FULL, batteryLevel);
                    break;
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    submitBatteryEventItem(BatteryEventType.BATTERY_STATUS_NOT_CHARGING, batteryLevel);
                    break;
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    submitBatteryEventItem(BatteryEventType.BATTERY_STATUS_CHARGING, batteryLevel);
                    break;
                default:
                    tracer.traceWarning("Unknown battery status: " + status);
                    break;
            }
        }

        /**
         * The three steps run in this order on every intent and all use the single level read
         * first. Each step may emit zero or more events.
         */
        @VisibleForTesting
        public void processIntent(Intent intent) {
            // Check level
            float batteryLevel = getLevelFromIntent(intent);

            // Determine the action
            processActionName(intent, batteryLevel);

            // Determine the status
            processBatteryStatus(intent, batteryLevel);

            // Determine the type of power source
            processBatteryPlugged(intent, batteryLevel);
        }

        @Override
        public void receive(final Context context, final Intent intent) {
            // Any failure while processing is traced instead of propagating out of receive().
            try {
                processIntent(intent);
            } catch (Exception e) {
                tracer.traceError(e);
            }
        }
    }
}
