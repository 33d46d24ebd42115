/*
 * Wraps the Android SensorManager taken from the library context. The get methods look up the
 * default sensor of one type and wrap it in a SensorWrapper, and the register, unregister, request
 * and cancel methods unwrap that wrapper to hand its Sensor back to the manager. Continuous
 * listeners pair registerListener with unregisterListener, and one-shot trigger sensors pair
 * requestTriggerSensor with cancelTriggerSensor. Neither manager nor sensor is cached.
 */
package com.talvato.android.quinoa.lib.components;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.TriggerEventListener;
import android.os.Handler;

import com.talvato.android.quinoa.lib.QuinoaContext;

import androidx.annotation.RequiresApi;

public class SensorHelper {

    private final QuinoaContext quinoaContext;

    public SensorHelper(QuinoaContext quinoaContext) {
        this.quinoaContext = quinoaContext;
    }

    /**
     * Looked up on every call rather than stored, so each method uses whatever service the context
     * returns at that moment.
     */
    public SensorManager getSensorManager() {
        return (SensorManager) quinoaContext.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * samplingPeriodUs is a delay in microseconds passed straight to the manager, and handler
     * picks the thread whose looper delivers the events.
     */
    public void registerListener(SensorEventListener listener, SensorWrapper sensor, int samplingPeriodUs, Handler handler) {
        getSensorManager().registerListener(listener, sensor.getSensor(), samplingPeriodUs, handler);
    }

    /**
     * Needs the same listener and a wrapper around the same Sensor used when registering, or the
     * manager has nothing to remove.
     */
    public void unregisterListener(SensorEventListener listener, SensorWrapper sensor) {
        getSensorManager().unregisterListener(listener, sensor.getSensor());
    }

    /**
     * Trigger sensors need API level 18 or later, so callers must check the device version before
     * calling this or cancelTriggerSensor.
     */
    @RequiresApi(api = 18)
    public void requestTriggerSensor(TriggerEventListener listener, SensorWrapper sensor) {
        getSensorManager().requestTriggerSensor(listener, sensor.getSensor());
    }

    @RequiresApi(api = 18)
    public void cancelTriggerSensor(TriggerEventListener listener, SensorWrapper sensor) {
        getSensorManager().cancelTriggerSensor(listener, sensor.getSensor());
    }

    public SensorWrapper getAccelerometer() {
        return getSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public SensorWrapper getAmbientTemperature() {
        return getSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
    }

    public SensorWrapper getBarometer() {
        return getSensor(Sensor.TYPE_PRESSURE);
    }

    public SensorWrapper getGeomagneticField() {
        return getSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public SensorWrapper getGravity() {
        return getSensor(Sensor.TYPE_GRAVITY);
    }

    public SensorWrapper getGyroscope() {
        return getSensor(Sensor.TYPE_GYROSCOPE);
    }

    public SensorWrapper getLight() {
        return getSensor(Sensor.TYPE_LIGHT);
    }

    public SensorWrapper getLinearAcceleration() {
        return getSensor(Sensor.TYPE_LINEAR_ACCELERATION);
    }

    public SensorWrapper getOrientation() {
        return getSensor(Sensor.TYPE_ORIENTATION);
    }

    public SensorWrapper getProximity() {
        return getSensor(Sensor.TYPE_PROXIMITY);
    }

    public SensorWrapper getRelativeHumidity() {
        return getSensor(Sensor.TYPE_RELATIVE_HUMIDITY);
    }

    public SensorWrapper getRotationVector() {
        return getSensor(Sensor.TYPE_ROTATION_VECTOR);
    }

    public SensorWrapper getSignificantMotion() {
        return getSensor(Sensor.TYPE_SIGNIFICANT_MOTION);
    }

    public SensorWrapper getStepCounter() {
        return getSensor(Sensor.TYPE_STEP_COUNTER);
    }

    public SensorWrapper getTemperature() {
        return getSensor(Sensor.TYPE_TEMPERATURE);
    }

    /**
     * getDefaultSensor returns null when the device has no sensor of that type, and the wrapper is
     * built around that null anyway, so a returned wrapper does not prove the sensor exists.
     */
    public SensorWrapper getSensor(int type) {
        Sensor sensor = getSensorManager().getDefaultSensor(type);
        return new SensorWrapper(sensor);
    }
}
