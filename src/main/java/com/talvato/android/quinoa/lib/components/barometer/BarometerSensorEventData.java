package com.talvato.android.quinoa.lib.components.barometer;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.BaseEventData;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.components.SensorEventWrapper;
import com.talvato.android.quinoa.lib.events.EventVisitDataPart;
import com.talvato.android.quinoa.lib.helpers.MathHelper;

import java.io.IOException;
import java.util.Date;

/**
 * Sensor event for one barometer reading: the air pressure in hPa (millibar).
 */
public class BarometerSensorEventData extends BaseEventData {

    private static final Tracer TRACER = new Tracer(BarometerSensorEventData.class.getSimpleName());

    private final float pressure;
    private final int accuracy;

    public BarometerSensorEventData(SensorEventWrapper eventWrapper, Date captureTime) {
        super(captureTime, new Date(eventWrapper.getTimestampMillis()), EventTypes.BAROMETER_EVENT);
        this.pressure = eventWrapper.getValues()[0];
        this.accuracy = eventWrapper.getAccuracy();
    }

    public float getPressure() {
        return pressure;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BarometerSensorEventData) || !super.equals(o)) return false;
        BarometerSensorEventData that = (BarometerSensorEventData) o;
        return Float.compare(that.pressure, pressure) == 0 && accuracy == that.accuracy;
    }

    @Override
    public int hashCode() {
        return 31 * (31 * super.hashCode() + Float.floatToIntBits(pressure)) + accuracy;
    }

    @Override
    public String toString() {
        return "BarometerSensorEventData{pressure=" + pressure + ", accuracy=" + accuracy + "} " + super.toString();
    }

    @Override
    public void writeDetails(JsonWriter writer) {
        try {
            writer.name("pressure").value(MathHelper.toDouble(pressure));
            writer.name("accuracy").value(accuracy);
        } catch (IOException e) {
            TRACER.traceError(e);
        }
    }

    @Override
    public void writeDetails(JsonWriter writer, EventVisitDataPart part) {
        writeDetails(writer);
        part.writeDetails(writer);
    }
}
