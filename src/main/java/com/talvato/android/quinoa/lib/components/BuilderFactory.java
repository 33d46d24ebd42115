package com.talvato.android.quinoa.lib.components;

import com.talvato.android.quinoa.lib.components.cellcarrier.CellCarrierEventBuilder;

/**
 * Gives the builder of the producer for each sensor type named in the config.
 * Only the cell carrier producer is in this build; the producers of the other sensors (activity,
 * barometer, battery, accelerometer) come from an older version of the SDK that is still out of the
 * build, so their types are reported as ones that cannot be built, and SensorPullingManager
 * traces that and goes on with the others.
 */
public class BuilderFactory {

    public IBuildSensorEventComponents createBuilder(SensorComponentTypes type) throws UnableToBuildEventProducerException {
        if (type == SensorComponentTypes.CELL_CARRIER) {
            return new CellCarrierEventBuilder();
        }
        throw new UnableToBuildEventProducerException("No producer in this build for " + type);
    }
}
