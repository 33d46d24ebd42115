/*
 * Holds one battery-level reading as a BATTERY_INFO event whose start and end times are the same
 * moment, and writes the level into the event's JSON details.
 */
package com.talvato.android.quinoa.lib.components.battery;

import androidx.annotation.VisibleForTesting;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.BaseEventData;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.EventVisitDataPart;
import com.talvato.android.quinoa.lib.helpers.MathHelper;

import java.io.IOException;
import java.util.Date;

/**
 * Sensor event for collected Battery level data
 */
public class BatteryLevelSensorEventData extends BaseEventData {

    private static final Tracer TRACER = new Tracer(BatteryLevelSensorEventData.class.getSimpleName());

    /**
     * The level of the battery
     */
    private final float level;

    public BatteryLevelSensorEventData(Date timestamp, float level) {
        // Passing the same timestamp for both times makes the event an instant.
        super(timestamp, timestamp, EventTypes.BATTERY_INFO);
        this.level = level;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BatteryLevelSensorEventData)) return false;
        if (!super.equals(o)) return false;

        BatteryLevelSensorEventData that = (BatteryLevelSensorEventData) o;

        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals consistent with hashCode below.
        return Float.compare(that.level, level) == 0;

    }

    @VisibleForTesting
    public float getLevel() {
        return level;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Positive zero hashes to 0 and every other value, including -0.0, hashes to its raw bits,
        // matching the Float.compare equality used in equals.
        result = 31 * result + (level != +0.0f ? Float.floatToIntBits(level) : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BatteryLevelSensorEventData{"
                + "level=" + level
                + "} " + super.toString();
    }

    @Override
    public void writeDetails(JsonWriter writer) {
        try {
            // The level is widened to double through MathHelper before it is written, and an
            // IOException from the writer is traced, not rethrown.
            writer.name("level").value(MathHelper.toDouble(level));
        } catch (IOException e) {
            TRACER.traceError(e);
        }
    }

    @Override
    public void writeDetails(JsonWriter writer, EventVisitDataPart part) {
        // This event's field is written first, then the visit part's details, to the same writer.
        writeDetails(writer);
        part.writeDetails(writer);
    }
}
