package com.talvato.android.quinoa.lib.surveys;

import com.google.gson.annotations.SerializedName;

/**
 * A place that triggers a real-time survey: its center and radius, the dwell it needs, whether
 * the user must still be there, and what to do ("notify", "flush", or both).
 */
public class SurveyGeofenceTrigger {

    @SerializedName("id")
    private String id;

    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    @SerializedName("radius_meters")
    private Double radiusMeters;

    @SerializedName("min_dwell_sec")
    private Long minDwellSec;

    @SerializedName("at_location")
    private Boolean atLocationRequired;

    @SerializedName("action")
    private String action;

    public SurveyGeofenceTrigger(String id, Double latitude, Double longitude, Double radiusMeters,
                                 Long minDwellSec, Boolean atLocationRequired, String action) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radiusMeters = radiusMeters;
        this.minDwellSec = minDwellSec;
        this.atLocationRequired = atLocationRequired;
        this.action = action;
    }

    public String getId() {
        return id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getRadiusMeters() {
        return radiusMeters;
    }

    public Long getMinDwellSec() {
        return minDwellSec;
    }

    public Boolean isAtLocationRequired() {
        return atLocationRequired;
    }

    public String getAction() {
        return action;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SurveyGeofenceTrigger)) return false;
        SurveyGeofenceTrigger that = (SurveyGeofenceTrigger) o;
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SurveyGeofenceTrigger{id='" + id + "', lat=" + latitude + ", lng=" + longitude
                + ", radius=" + radiusMeters + ", minDwellSec=" + minDwellSec
                + ", atLocation=" + atLocationRequired + ", action='" + action + "'}";
    }
}
