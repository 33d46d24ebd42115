/*
 * Holds the capture time, event time and event type shared by all events, and gives subclasses
 * value-based equals, hashCode and toString over those three fields. The getters implement
 * IHaveEventData, so code holding that interface reads these fields directly. The fields are
 * protected so subclasses can set or read them, and each carries the project's Exclude annotation.
 */
package com.talvato.android.quinoa.lib.components;

import com.talvato.android.quinoa.lib.events.IHaveEventData;
import com.talvato.android.quinoa.lib.helpers.gson.Exclude;

import java.util.Date;

/**
 * Base class for event data related to all events
 */
public abstract class BaseEventData implements IHaveEventData {
    @Exclude
    protected Date eventTime;
    @Exclude
    protected Date captureTime;
    @Exclude
    protected EventTypes eventType;

    /**
     * Constructs base event data with the given capture time, event time, and type
     * @param captureTime capture time
     * @param eventTime event time
     * @param eventType type
     */
    public BaseEventData(Date captureTime, Date eventTime, EventTypes eventType) {
        this.captureTime = captureTime;
        this.eventTime = eventTime;
        this.eventType = eventType;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // instanceof accepts any subclass, so two different subclasses with equal times and type
        // compare equal unless a subclass overrides equals.
        if (!(object instanceof BaseEventData)) return false;

        BaseEventData that = (BaseEventData) object;

        // Null-safe comparison: two null times match, while a null and a non-null time do not.
        if (eventTime != null ? !eventTime.equals(that.eventTime) : that.eventTime != null)
            return false;
        if (captureTime != null ? !captureTime.equals(that.captureTime) : that.captureTime != null)
            return false;
        return eventType == that.eventType;
    }

    @Override
    public Date getCaptureTime() {
        return captureTime;
    }

    @Override
    public Date getEventTime() {
        return eventTime;
    }

    @Override
    public EventTypes getEventType() {
        return eventType;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, with nulls contributing 0, so equal objects get
        // equal hash codes.
        int result = eventTime != null ? eventTime.hashCode() : 0;
        result = 31 * result + (captureTime != null ? captureTime.hashCode() : 0);
        result = 31 * result + (eventType != null ? eventType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BaseEventData{" +
                "eventTime=" + eventTime +
                ", captureTime=" + captureTime +
                ", eventType=" + eventType +
                '}';
    }
}
