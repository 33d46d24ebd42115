/*
 * Holds one battery event, pairing a BatteryEventType with the battery level at that moment, as a
 * BATTERY_EVENT whose start and end times are equal, and writes both values as JSON details.
 * Equality and hashing build on the base event's and add the type and the level.
 */
package com.talvato.android.quinoa.lib.components.battery;

import androidx.annotation.VisibleForTesting;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.BaseEventData;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.EventVisitDataPart;

import java.io.IOException;
import java.util.Date;

/**
 * Sensor event for collected Battery data
 */
public class BatterySensorEventData extends BaseEventData {

    private static final Tracer TRACER = new Tracer(BatterySensorEventData.class.getSimpleName());

    /**
     * Type of battery event
     */
    private final BatteryEventType batteryEventType;

    /**
     * The battery level
     */
    private final float batteryLevel;

    public BatterySensorEventData(Date timestamp, BatteryEventType batteryEventType, float level) {
        // Start and end time are the same moment.
        super(timestamp, timestamp, EventTypes.BATTERY_EVENT);
        this.batteryEventType = batteryEventType;
        this.batteryLevel = level;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BatterySensorEventData)) return false;
        if (!super.equals(o)) return false;

        BatterySensorEventData that = (BatterySensorEventData) o;

        // Types are compared by reference. Levels use Float.compare, so NaN equals NaN and 0.0
        // differs from -0.0.
        return batteryEventType == that.batteryEventType
                && Float.compare(that.batteryLevel, batteryLevel) == 0;
    }

    @VisibleForTesting
    public BatteryEventType getBatteryEventType() {
        return batteryEventType;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (batteryEventType != null ? batteryEventType.hashCode() : 0);
        // Float's hashCode is the value's raw bits, the same notion of equality that Float.compare
        // uses in equals.
        result = 31 * result + new Float(batteryLevel).hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BatterySensorEventData{"
                + "batteryEventType=" + batteryEventType
                + "batteryLevel=" + batteryLevel
                + "} " + super.toString();
    }

    @Override
    public void writeDetails(JsonWriter writer) {
        try {
            // The type is written by its event name rather than its constant name. The level stays
            // a float, where -1 is the marker BatteryEventProducer uses for an unknown level.
            writer.name("battery_event").value(batteryEventType.getEventName());
            writer.name("battery_level").value(batteryLevel);
        } catch (IOException e) {
            // A writer failure is traced rather than thrown.
            TRACER.traceError(e);
        }
    }

    @Override
    public void writeDetails(JsonWriter writer, EventVisitDataPart part) {
        // This event's fields are written first, then the visit part's details, to the same
        // writer.
        writeDetails(writer);
        part.writeDetails(writer);
    }
}
