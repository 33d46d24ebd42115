/*
 * Carries one DemographicData record as an event. It writes the record's gender, age, birth year,
 * marital status, income and ethnicity under snake_case JSON keys, optionally followed by the
 * visit data part. Equality and hashing combine the base event fields with the record.
 */
package com.talvato.android.quinoa.lib.components.demographic;

import androidx.annotation.NonNull;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.BaseEventData;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.EventVisitDataPart;
import com.talvato.android.quinoa.lib.helpers.gson.GsonHelper;
import com.talvato.android.quinoa.lib.visitannotator.demographic.external.DemographicData;

import java.util.Date;

public class DemographicEventData extends BaseEventData {
    private static final Tracer TRACER = new Tracer(DemographicEventData.class.getSimpleName());

    private DemographicData demographicData;

    public DemographicEventData(Date date,  @NonNull DemographicData demographicData) {
        // The same date is passed as both of the first two base-class arguments.
        super(date, date, EventTypes.DEMOGRAPHIC_EVENT);
        this.demographicData = demographicData;
    }

    public DemographicData getDemographicData() {
        return demographicData;
    }

    @Override
    public void writeDetails(JsonWriter jsonWriter) {
        // Keys are written in this fixed order. An exception from any call skips every key after
        // it and is only traced, which leaves a partial object.
        try {
            GsonHelper.writeIfPresent(jsonWriter, "gender", demographicData.getGender());
            GsonHelper.writeIfPresent(jsonWriter, "age", demographicData.getAge());
            GsonHelper.writeIfPresent(jsonWriter, "birth_year", demographicData.getBirthYear());
            GsonHelper.writeIfPresent(jsonWriter, "marital_status", demographicData.getMaritalStatus());
            GsonHelper.writeIfPresent(jsonWriter, "income", demographicData.getIncome());
            GsonHelper.writeIfPresent(jsonWriter, "ethnicity", demographicData.getEthnicity());
        } catch (Exception e) {
            TRACER.traceError(e);
        }
    }

    @Override
    public void writeDetails(JsonWriter jsonWriter, EventVisitDataPart visitDataPart) {
        try {
            // The visit part is still written after a failure in the demographic keys, because
            // writeDetails traps its own errors.
            writeDetails(jsonWriter);
            visitDataPart.writeDetails(jsonWriter);
        } catch (Exception e) {
            TRACER.traceError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        DemographicEventData that = (DemographicEventData) o;

        return demographicData != null ? demographicData.equals(that.demographicData) : that.demographicData == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Uses the 31 multiplier and zero for null, which matches the null-safe check in equals.
        result = 31 * result + (demographicData != null ? demographicData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DemographicEventData{" +
                "demographicData=" + demographicData +
                "} " + super.toString();
    }
}
