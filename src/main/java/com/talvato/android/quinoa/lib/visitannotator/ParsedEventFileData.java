package com.talvato.android.quinoa.lib.visitannotator;

import java.util.List;

/**
 * The events of one visit file and the visit they belong to.
 */
public class ParsedEventFileData {

    private final List<EventFromFile> events;
    private final int visitId;
    private final String correlationId;
    private final String parentCorrelationId;

    public ParsedEventFileData(List<EventFromFile> events, int visitId, String correlationId, String parentCorrelationId) {
        this.events = events;
        this.visitId = visitId;
        this.correlationId = correlationId;
        this.parentCorrelationId = parentCorrelationId;
    }

    public List<EventFromFile> getEvents() {
        return events;
    }

    public int getVisitId() {
        return visitId;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public String getParentCorrelationId() {
        return parentCorrelationId;
    }

    /** The first event that has a location, or null. */
    public EventFromFile getFirstLocatedEvent() {
        for (EventFromFile event : events) {
            EventDetailsFromFile details = event.getDetails();
            if (details != null && (details.getLatitude() != 0d || details.getLongitude() != 0d)) {
                return event;
            }
        }
        return null;
    }
}
