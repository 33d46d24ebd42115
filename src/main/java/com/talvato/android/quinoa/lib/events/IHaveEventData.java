package com.talvato.android.quinoa.lib.events;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.components.EventTypes;

import java.util.Date;

/**
 * An event that can be recorded: its times, its type, and its details as JSON.
 */
public interface IHaveEventData extends IWriteEventDetails {

    Date getCaptureTime();

    Date getEventTime();

    EventTypes getEventType();

    /**
     * Writes the details together with the visit fields of the event's source.
     */
    void writeDetails(JsonWriter jsonWriter, EventVisitDataPart visitEventPart);
}
