package com.talvato.android.quinoa.lib.visit;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.BaseEventData;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.EventVisitDataPart;
import com.talvato.android.quinoa.lib.helpers.gson.GsonHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The event written for a visit: where and when it was, its type and how it was detected.
 */
public class VisitEventData extends BaseEventData {

    /** How visit times are written (UTC). */
    public static final DateFormat VISIT_DATE_FORMAT = buildDateFormat();

    private static final Tracer TRACER = new Tracer("VisitEventData");

    private final Visit visit;

    public VisitEventData(Visit visit) {
        super(visit.getEventDate(), visit.getEventDate(), EventTypes.VISIT);
        this.visit = visit;
    }

    private static DateFormat buildDateFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    static synchronized String format(Date date) {
        return date == null ? null : VISIT_DATE_FORMAT.format(date);
    }

    @Override
    public void writeDetails(JsonWriter jsonWriter) {
        try {
            jsonWriter.name("visit_type").value(String.valueOf(visit.getVisitType()));
            GsonHelper.writeIfPresent(jsonWriter, "latitude", visit.getLatitude());
            GsonHelper.writeIfPresent(jsonWriter, "longitude", visit.getLongitude());
            GsonHelper.writeIfPresent(jsonWriter, "accuracy", visit.getAccuracy());
            GsonHelper.writeIfPresent(jsonWriter, "arrival_time", format(visit.getArrivalDate()));
            if (visit.getVisitType() != VisitType.ARRIVAL) {
                GsonHelper.writeIfPresent(jsonWriter, "departure_time", format(visit.getDepartureDate()));
            }
            if (visit.getDetectType() != null) {
                jsonWriter.name("detect_type").value(visit.getDetectType().description());
            }
        } catch (Exception e) {
            TRACER.traceError(e);
        }
    }

    @Override
    public void writeDetails(JsonWriter jsonWriter, EventVisitDataPart visitEventPart) {
        writeDetails(jsonWriter);
        try {
            GsonHelper.writeIfPresent(jsonWriter, "correlation_id", visitEventPart.getCorrelationId());
            GsonHelper.writeIfPresent(jsonWriter, "parent_correlation_id", visitEventPart.getParentCorrelationId());
            GsonHelper.writeIfPresent(jsonWriter, "visit_id", visitEventPart.getVisitId());
        } catch (Exception e) {
            TRACER.traceError(e);
        }
    }

    public Visit getVisit() {
        return visit;
    }
}
