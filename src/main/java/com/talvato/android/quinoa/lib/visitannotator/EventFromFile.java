/*
 * A Gson mapping of one event line, with an integer type, a long timestamp and an optional details
 * object. details is null when the line has no "details" key. EventFileParser then leaves its
 * visit and correlation ids unchanged for that line. VisitAnnotatorManager compares eventType with
 * an annotator's event type value to tell whether that annotation is already in the file.
 */
package com.talvato.android.quinoa.lib.visitannotator;

import com.google.gson.annotations.SerializedName;

/**
 * Generic parsed event from the event file
 */
public class EventFromFile {

    @SerializedName("event_type")
    private int eventType;
    @SerializedName("event_time")
    private long eventTime;
    @SerializedName("details")
    private EventDetailsFromFile details;

    public EventFromFile(int eventType, long eventTime, EventDetailsFromFile details) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.details = details;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EventFromFile that = (EventFromFile) o;
        // The timestamps are compared exactly, and details is compared with null-safe equality.
        return this.eventType == that.eventType &&
                this.eventTime == that.eventTime &&
                (details != null ? details.equals(that.details) : that.details == null);
    }

    public EventDetailsFromFile getDetails() {
        return details;
    }

    public long getEventTime() {
        return eventTime;
    }

    public int getEventType() {
        return eventType;
    }

    @Override
    public int hashCode() {
        int result = eventType;
        // Folds the 64-bit time into 32 bits by XOR-ing its high and low halves.
        result = 31 * result + (int) (eventTime ^ (eventTime >>> 32));
        result = 31 * result + (details != null ? details.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EventFromFile{" +
                "eventType=" + eventType +
                ", eventTime=" + eventTime +
                ", details=" + details +
                '}';
    }
}
