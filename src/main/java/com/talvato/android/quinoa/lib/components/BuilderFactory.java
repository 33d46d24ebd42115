package com.talvato.android.quinoa.lib.components;

import android.hardware.SensorManager;

import com.talvato.android.quinoa.lib.components.accelerometer.AccelerometerHighFrequencySensorEventProducer;
import com.talvato.android.quinoa.lib.components.activity.ActivityEventBuilder;
import com.talvato.android.quinoa.lib.components.barometer.BarometerSensorEventProducer;
import com.talvato.android.quinoa.lib.components.battery.BatteryEventProducer;
import com.talvato.android.quinoa.lib.components.cellcarrier.CellCarrierEventBuilder;
import com.talvato.android.quinoa.lib.helpers.TimeIntervalHelper;

/**
 * Gives the builder of the producer for each sensor type named in the config.
 * A type without a producer is reported as one that cannot be built, and SensorPullingManager
 * traces that and goes on with the others.
 */
public class BuilderFactory {

    public IBuildSensorEventComponents createBuilder(SensorComponentTypes type) throws UnableToBuildEventProducerException {
        if (type == SensorComponentTypes.CELL_CARRIER) {
            return new CellCarrierEventBuilder();
        }
        if (type == SensorComponentTypes.ACTIVITY) {
            return new ActivityEventBuilder();
        }
        if (type == SensorComponentTypes.ACCELEROMETER) {
            return (configSection, appContext, quinoaContext) -> new AccelerometerHighFrequencySensorEventProducer(appContext,
                    SensorManager.SENSOR_DELAY_GAME, new SensorTimestampConverter());
        }
        if (type == SensorComponentTypes.BATTERY_EVENT) {
            return (configSection, appContext, quinoaContext) -> new BatteryEventProducer(appContext);
        }
        if (type == SensorComponentTypes.BAROMETER) {
            return (configSection, appContext, quinoaContext) -> {
                // readings closer together than the section's interval (ms) are dropped
                final Long interval = configSection.getLongValue("interval");
                return new BarometerSensorEventProducer(appContext, SensorManager.SENSOR_DELAY_NORMAL,
                        new SensorTimestampConverter(), new TimeIntervalHelper(interval == null ? 0L : interval));
            };
        }
        throw new UnableToBuildEventProducerException("No producer in this build for " + type);
    }
}
