/*
 * Holds Gson-mapped geofence settings: a refresh distance in meters, a refresh time in minutes and
 * a list of triggers. Constructors without explicit values fill in 1000 meters and 4 hours, which
 * is 240 minutes. Equality and hashing cover all three fields.
 */
package com.talvato.android.quinoa.lib.surveys;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class SurveyGeofenceData {
    public static final double DEFAULT_REFRESH_DISTANCE_M = 1000d;
    public static final long DEFAULT_REFRESH_TIME_MIN = TimeUnit.HOURS.toMinutes(4);

    /**
     * The fields are boxed, so an explicit JSON null stays null. When Gson builds the object
     * through the no-arg constructor, keys absent from the JSON keep the defaults.
     */
    @SerializedName("refresh_distance_meters")
    private Double refreshDistanceMeters;
    @SerializedName("refresh_time_m")
    private Long refreshTimeMin;
    @SerializedName("triggers")
    private List<SurveyGeofenceTrigger> triggers;

    /**
     * The caller's list is stored as given, not copied.
     */
    public SurveyGeofenceData(@NonNull List<SurveyGeofenceTrigger> triggers) {
        this(DEFAULT_REFRESH_DISTANCE_M, DEFAULT_REFRESH_TIME_MIN, triggers);
    }

    public SurveyGeofenceData() {
        this(DEFAULT_REFRESH_DISTANCE_M, DEFAULT_REFRESH_TIME_MIN, new ArrayList<SurveyGeofenceTrigger>());
    }

    public SurveyGeofenceData(Double refreshDistanceMeters, Long refreshTimeMin, List<SurveyGeofenceTrigger> triggers) {
        this.refreshDistanceMeters = refreshDistanceMeters;
        this.refreshTimeMin = refreshTimeMin;
        this.triggers = triggers;
    }

    /**
     * Objects.equals makes every field comparison null-safe, and hashCode uses the same three
     * fields so equal objects hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SurveyGeofenceData)) return false;
        SurveyGeofenceData data = (SurveyGeofenceData) o;
        return Objects.equals(refreshDistanceMeters, data.refreshDistanceMeters) &&
                Objects.equals(refreshTimeMin, data.refreshTimeMin) &&
                Objects.equals(triggers, data.triggers);
    }

    public Double getRefreshDistanceMeters() { return refreshDistanceMeters; }

    public Long getRefreshTimeMin() {
        return refreshTimeMin;
    }

    public List<SurveyGeofenceTrigger> getTriggers() { return triggers; }

    @Override
    public int hashCode() { return Objects.hash(refreshDistanceMeters, refreshTimeMin, triggers); }

    @Override
    public String toString() {
        return "SurveyGeofenceData{" +
                "refreshDistanceMeters=" + refreshDistanceMeters +
                ", refreshTimeMin=" + refreshTimeMin +
                ", triggers=" + triggers +
                '}';
    }
}
