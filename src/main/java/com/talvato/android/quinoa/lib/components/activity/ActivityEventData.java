package com.talvato.android.quinoa.lib.components.activity;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.BaseEventData;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.EventVisitDataPart;

import java.io.IOException;
import java.util.Date;

/**
 * Event for one activity recognition result: the activities detected, each with its confidence.
 */
public class ActivityEventData extends BaseEventData {

    private static final Tracer TRACER = new Tracer(ActivityEventData.class.getSimpleName());

    private final ActivityRecognitionResult result;

    public ActivityEventData(Date captureTime, ActivityRecognitionResult result) {
        super(captureTime, new Date(result.getTime()), EventTypes.ACTIVITY_EVENT);
        this.result = result;
    }

    public ActivityRecognitionResult getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "ActivityEventData{result=" + result + "} " + super.toString();
    }

    @Override
    public void writeDetails(JsonWriter writer) {
        try {
            writer.name("activities").beginArray();
            for (DetectedActivity activity : result.getProbableActivities()) {
                writer.beginObject();
                writer.name("type").value(activity.getType());
                writer.name("confidence").value(activity.getConfidence());
                writer.endObject();
            }
            writer.endArray();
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
