package com.talvato.android.quinoa.lib.components.accelerometer;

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
 * Sensor event for one accelerometer sample: the acceleration along x, y and z in m/s².
 */
public class AccelerometerHighFrequencySensorEventData extends BaseEventData {

    private static final Tracer TRACER = new Tracer(AccelerometerHighFrequencySensorEventData.class.getSimpleName());

    private final float x;
    private final float y;
    private final float z;
    private final int accuracy;

    public AccelerometerHighFrequencySensorEventData(SensorEventWrapper eventWrapper, long captureTimeMillis) {
        super(new Date(captureTimeMillis), new Date(eventWrapper.getTimestampMillis()), EventTypes.ACCELEROMETER_EVENT);
        final float[] values = eventWrapper.getValues();
        this.x = values[0];
        this.y = values[1];
        this.z = values[2];
        this.accuracy = eventWrapper.getAccuracy();
    }

    public float[] getValues() {
        return new float[]{x, y, z};
    }

    @Override
    public String toString() {
        return "AccelerometerHighFrequencySensorEventData{x=" + x + ", y=" + y + ", z=" + z
                + ", accuracy=" + accuracy + "} " + super.toString();
    }

    @Override
    public void writeDetails(JsonWriter writer) {
        try {
            writer.name("x").value(MathHelper.toDouble(x));
            writer.name("y").value(MathHelper.toDouble(y));
            writer.name("z").value(MathHelper.toDouble(z));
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
