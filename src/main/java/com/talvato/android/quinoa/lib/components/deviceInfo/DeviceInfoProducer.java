/*
 * Produces one device information event on each collect call. It builds a DeviceServices over the
 * given context, wraps it with the current time in a DeviceInfoSensorEventData, passes that event
 * to each registered callback, then signals the sensor callback. isStarted is true only while
 * collect runs, and getStatus reports it.
 */
package com.talvato.android.quinoa.lib.components.deviceInfo;

import com.talvato.android.quinoa.lib.DeviceServices;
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

public class DeviceInfoProducer implements IControlComponentSourceEventProducers {

    private static final Tracer TRACER = new Tracer("DeviceInfoQueryableComponent");
    private final AppContext appContext;
    private List<IRecordEventData> callbacks = new ArrayList<>();
    /**
     * collect sets this without checking it first, so every call runs in full, even one made while
     * another is still in progress.
     */
    private boolean isStarted = false;

    public DeviceInfoProducer(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public void addCallback(IRecordEventData callback) {
        callbacks.add(callback);
    }

    @Override
    public void collect(QuinoaContext quinoaContext, ISensorCallback sensorCallback) {
        isStarted = true;
        TRACER.trace("start");

        final DeviceServices fetcher = new DeviceServices(quinoaContext);
        DeviceInfoSensorEventData deviceInfoSensorEventData = new DeviceInfoSensorEventData(new Date(), fetcher);

        // Every callback gets the same event instance, in registration order, and a callback added
        // twice is notified twice.
        for(IRecordEventData callback : callbacks){
            callback.onEventOccured(this, deviceInfoSensorEventData);
        }

        TRACER.trace("Collected");
        // Reset before onFinish so the finish handler sees STOPPED. If a callback throws, neither
        // this reset nor onFinish happens.
        isStarted = false;
        sensorCallback.onFinish();
    }

    @Override
    public AppContext getAppContext() {
        return appContext;
    }

    @Override
    public String getName() {
        return "Device Info";
    }

    @Override
    public EventComponentStatuses getStatus() {
        if(isStarted)
            return EventComponentStatuses.STARTED;

        return EventComponentStatuses.STOPPED;
    }

    @Override
    public SensorComponentTypes getType() {
        return SensorComponentTypes.DEVICE_INFO;
    }

    @Override
    public void removeCallback(IRecordEventData callback) {
        callbacks.remove(callback);
    }
}
