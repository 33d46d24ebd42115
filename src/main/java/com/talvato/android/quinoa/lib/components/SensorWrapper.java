package com.talvato.android.quinoa.lib.components;

import android.hardware.Sensor;

/**
 * Holds an Android sensor, which may be absent on the device (null).
 */
public class SensorWrapper {

    private final Sensor sensor;

    public SensorWrapper(Sensor sensor) {
        this.sensor = sensor;
    }

    public Sensor getSensor() {
        return sensor;
    }

    public boolean isAvailable() {
        return sensor != null;
    }
}
