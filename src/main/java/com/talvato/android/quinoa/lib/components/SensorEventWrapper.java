package com.talvato.android.quinoa.lib.components;

import android.hardware.SensorEvent;

/**
 * A copy of a sensor reading (the platform reuses its SensorEvent objects), with its time in epoch
 * milliseconds.
 */
public class SensorEventWrapper {
    private final float[] values;
    private final int accuracy;
    private final long timestampMillis;

    public SensorEventWrapper(float[] values, int accuracy, long timestampMillis) {
        this.values = values;
        this.accuracy = accuracy;
        this.timestampMillis = timestampMillis;
    }

    public static SensorEventWrapper createSensorEventWrapper(SensorEvent event, SensorTimestampConverter converter) {
        return new SensorEventWrapper(event.values.clone(), event.accuracy, converter.toEpochMillis(event.timestamp));
    }

    public float[] getValues() {
        return values;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public long getTimestampMillis() {
        return timestampMillis;
    }
}
