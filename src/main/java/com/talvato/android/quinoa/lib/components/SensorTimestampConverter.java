package com.talvato.android.quinoa.lib.components;

import android.os.SystemClock;

/**
 * Turns a sensor event's timestamp (nanoseconds since boot) into epoch milliseconds.
 */
public class SensorTimestampConverter {

    public long toEpochMillis(long sensorTimestampNanos) {
        return System.currentTimeMillis() - (SystemClock.elapsedRealtimeNanos() - sensorTimestampNanos) / 1000000L;
    }
}
