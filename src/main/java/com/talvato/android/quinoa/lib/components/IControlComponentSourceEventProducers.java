package com.talvato.android.quinoa.lib.components;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.events.ISourceEventData;

/**
 * A sensor producer, itself the source of its events: it collects its sensor's events into the
 * recorders added as callbacks, and tells the sensor callback when it is done.
 */
public interface IControlComponentSourceEventProducers extends ISourceEventData {

    void addCallback(IRecordEventData callback);

    void removeCallback(IRecordEventData callback);

    void collect(QuinoaContext context, ISensorCallback sensorCallback);

    EventComponentStatuses getStatus();

    SensorComponentTypes getType();
}
