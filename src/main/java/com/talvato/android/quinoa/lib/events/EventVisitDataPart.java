package com.talvato.android.quinoa.lib.events;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.helpers.gson.GsonHelper;

import java.io.IOException;

/**
 * The visit fields written with an event: its correlation id, its parent's correlation id, and
 * the visit id.
 */
public class EventVisitDataPart implements IWriteEventDetails {

    private final String correlationId;
    private final String parentCorrelationId;
    private final long visitId;

    public EventVisitDataPart(String correlationId, String parentCorrelationId, long visitId) {
        this.correlationId = correlationId;
        this.parentCorrelationId = parentCorrelationId;
        this.visitId = visitId;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public String getParentCorrelationId() {
        return parentCorrelationId;
    }

    public long getVisitId() {
        return visitId;
    }

    /**
     * Writes the correlation ids that are present and the visit id, unless it is the
     * GenericEventData.UNDEFINED_VISIT_ID sentinel.
     */
    @Override
    public void writeDetails(JsonWriter jsonWriter) {
        try {
            GsonHelper.writeIfPresent(jsonWriter, "correlation_id", correlationId);
            GsonHelper.writeIfPresent(jsonWriter, "parent_correlation_id", parentCorrelationId);
            if (visitId != GenericEventData.UNDEFINED_VISIT_ID) {
                GsonHelper.writeIfPresent(jsonWriter, "visit_id", visitId);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when the event belongs to a visit, that is when it carries a correlation id. */
    public boolean isInVisit() {
        return correlationId != null && !correlationId.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EventVisitDataPart)) return false;
        EventVisitDataPart that = (EventVisitDataPart) o;
        if (visitId != that.visitId) return false;
        if (correlationId != null ? !correlationId.equals(that.correlationId) : that.correlationId != null) return false;
        return parentCorrelationId != null ? parentCorrelationId.equals(that.parentCorrelationId) : that.parentCorrelationId == null;
    }

    @Override
    public int hashCode() {
        int result = correlationId != null ? correlationId.hashCode() : 0;
        result = 31 * result + (parentCorrelationId != null ? parentCorrelationId.hashCode() : 0);
        result = 31 * result + (int) (visitId ^ (visitId >>> 32));
        return result;
    }
}
