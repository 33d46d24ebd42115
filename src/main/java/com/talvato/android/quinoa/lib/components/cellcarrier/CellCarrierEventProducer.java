/*
 * Produces a single cell carrier event on demand. collect reads the operator code and name from
 * the TelephonyManager, hands one event object to every registered callback, then signals
 * completion to the sensor callback. isStarted marks a run in progress: it blocks re-entry and
 * makes getStatus report STARTED.
 */
package com.talvato.android.quinoa.lib.components.cellcarrier;

import android.telephony.TelephonyManager;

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

class CellCarrierEventProducer implements IControlComponentSourceEventProducers {
    private static final Tracer TRACER = new Tracer(CellCarrierEventProducer.class.getSimpleName());
    /**
     * A plain list, so a callback added twice is notified twice, and removeCallback drops only its
     * first occurrence.
     */
    private List<IRecordEventData> callbacks = new ArrayList<IRecordEventData>();
    private AppContext appContext;
    private boolean isStarted;

    public CellCarrierEventProducer(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public void addCallback(IRecordEventData callback) {
        callbacks.add(callback);
    }

    @Override
    public void collect(QuinoaContext quinoaContext, ISensorCallback sensorCallback) {
        // A re-entrant call returns with no event and does not call onFinish on its own
        // sensorCallback.
        if (isStarted) {
            return;
        }
        isStarted = true;
        TRACER.trace("Start");

        TelephonyManager telephonyManager = quinoaContext.getTelephonyManager();
        // getNetworkOperator gives the MCC and MNC digits, and getNetworkOperatorName gives the
        // carrier name shown to the user.
        CellCarrierEventData cellCarrierEventData = new CellCarrierEventData(new Date(), telephonyManager.getNetworkOperator(), telephonyManager.getNetworkOperatorName());

        // Callbacks run synchronously in registration order. If one throws, isStarted stays true,
        // so every later collect returns at once and onFinish is never called.
        for (IRecordEventData callback : callbacks) {
            callback.onEventOccured(this, cellCarrierEventData);
        }

        TRACER.trace("Collected");
        // Cleared before onFinish so the finish handler already sees STOPPED from getStatus.
        isStarted = false;
        sensorCallback.onFinish();
    }

    @Override
    public AppContext getAppContext() {
        return appContext;
    }

    @Override
    public String getName() {
        return "CellCarrier";
    }

    @Override
    public EventComponentStatuses getStatus() {
        if(isStarted)
            return EventComponentStatuses.STARTED;
        return EventComponentStatuses.STOPPED;
    }

    @Override
    public SensorComponentTypes getType() {
        return SensorComponentTypes.CELL_CARRIER;
    }

    @Override
    public void removeCallback(IRecordEventData callback) {
        callbacks.remove(callback);
    }

    @Override
    public String toString() {
        return "CellCarrierEventProducer{" +
                "callbacks=" + callbacks +
                ", appContext=" + appContext +
                ", isStarted=" + isStarted +
                '}';
    }
}
