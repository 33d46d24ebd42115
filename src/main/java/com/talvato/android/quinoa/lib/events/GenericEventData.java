/*
 * Holds an event's string key/value pairs and writes each pair as a JSON name/value field when the
 * event is serialised. One writeDetails overload writes only the map. The other also appends
 * correlation and visit fields from an EventVisitDataPart. Both times passed to the base class are
 * the same eventTime. Equality, hashing and toString add the map to what the base class already
 * compares and prints.
 */
package com.talvato.android.quinoa.lib.events;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.BaseEventData;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.helpers.gson.GsonHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import androidx.annotation.VisibleForTesting;

/**
 * Event data made of a map of string key/value pairs.
 */
public class GenericEventData extends BaseEventData {

	/**
	 * Sentinel visit id: when an EventVisitDataPart reports exactly this value, no visit_id field
	 * is written.
	 */
	@VisibleForTesting(otherwise = 2)
	public static final long UNDEFINED_VISIT_ID = -100;

	private static final Tracer TRACER = new Tracer("GenericEventData");

	/**
	 * Stored by reference from the constructor, so later changes to the caller's map show up in
	 * the written JSON and in equals/hashCode.
	 */
	private Map<String, String> values;

	public GenericEventData(final Date eventTime, final EventTypes eventType, final Map<String, String> values) {
		super(eventTime, eventTime, eventType);
		this.values = values;
	}

	@Override
	public void writeDetails(JsonWriter jsonWriter) {
		try {
			// Fields follow the map's iteration order, which for the HashMap built by the shorter
			// constructors is unspecified.
			for (Map.Entry<String, String> value : values.entrySet()) {
				jsonWriter.name(value.getKey())
						.value(value.getValue());
			}
		} catch (Exception e) {
			// Any exception, including an IOException from the writer, is traced and swallowed, so
			// the caller sees no failure and fields written before it stay in the output.
			TRACER.traceError(e);
		}
	}

	public GenericEventData(final Date eventTime, final EventTypes eventType) {
		this(eventTime, eventType, new HashMap<String, String>());
	}

	/**
	 * Builds a new map holding the single given pair.
	 */
	public GenericEventData(final Date eventTime, final EventTypes eventType, final String additionalKey, final String additionalValue) {
		super(eventTime, eventTime, eventType);
		values = new HashMap<String, String>();
		values.put(additionalKey, additionalValue);
	}

	/**
	 * Write the generic event details to the json writer
	 *
	 * @param jsonWriter      to write json output pipe
	 * @param visitEventPart containing the correlation-id, parent details and visit id
	 */
	@Override
	public void writeDetails(JsonWriter jsonWriter, EventVisitDataPart visitEventPart) {
		try {
			for (Map.Entry<String, String> value : values.entrySet()) {
				jsonWriter.name(value.getKey()).value(value.getValue());
			}

			// The correlation fields are written after all map entries.
			GsonHelper.writeIfPresent(jsonWriter, "correlation_id", visitEventPart.getCorrelationId());
			GsonHelper.writeIfPresent(jsonWriter, "parent_correlation_id", visitEventPart.getParentCorrelationId());
			// For example, a visit id of -100 skips visit_id, while any other value such as 0 or
			// 42 is passed to writeIfPresent.
			if (visitEventPart.getVisitId() != UNDEFINED_VISIT_ID) {
				GsonHelper.writeIfPresent(jsonWriter, "visit_id", visitEventPart.getVisitId());
			}
		} catch (Exception e) {
			TRACER.traceError(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) { return true; }
		if (o == null || getClass() != o.getClass()) { return false; }
		if (!super.equals(o)) { return false; }

		GenericEventData that = (GenericEventData) o;

		// Two events are equal only when the base-class fields match and both maps hold the same
		// entries.
		return values != null ? values.equals(that.values) : that.values == null;
	}

	public Map<String, String> getValues() {
		return values;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (values != null ? values.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "GenericEventData{" +
				"values=" + values +
				"} " + super.toString();
	}
}
