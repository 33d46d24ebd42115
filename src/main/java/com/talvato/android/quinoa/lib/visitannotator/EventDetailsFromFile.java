package com.talvato.android.quinoa.lib.visitannotator;

import com.google.gson.annotations.SerializedName;

public class EventDetailsFromFile {

    /**
     * Keys missing from the JSON leave the numeric fields at 0 and the strings at null, which is
     * what hasLocationData relies on.
     */
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("accuracy")
    private double accuracy;
    @SerializedName("speed")
    private double speed;
    @SerializedName("altitude")
    private double altitude;
    @SerializedName("correlation_id")
    private String correlationId;
    @SerializedName("parent_correlation_id")
    private String parentCorrelationId;
    @SerializedName("visit_id")
    private int visitId;
    @SerializedName("obfuscated")
    private boolean isLocationObfuscated;

    /**
     * accuracy arrives as an int and is widened to double when stored.
     */
    public EventDetailsFromFile(double latitude, double longitude, int accuracy,
                                double speed, double altitude, String correlationId,
                                String parentCorrelationId, int visitId,
                                boolean isLocationObfuscated) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.speed = speed;
        this.altitude = altitude;
        this.correlationId = correlationId;
        this.parentCorrelationId = parentCorrelationId;
        this.visitId = visitId;
        this.isLocationObfuscated = isLocationObfuscated;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EventDetailsFromFile that = (EventDetailsFromFile) o;
        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the doubleToLongBits values used in hashCode.
        return Double.compare(that.latitude, latitude) == 0 &&
                Double.compare(that.longitude, longitude) == 0 &&
                Double.compare(that.accuracy, accuracy) == 0 &&
                Double.compare(that.speed, speed) == 0 &&
                Double.compare(that.altitude, altitude) == 0 &&
                visitId == that.visitId &&
                isLocationObfuscated == that.isLocationObfuscated &&
                (correlationId != null ? correlationId.equals(that.correlationId) : that.correlationId == null) &&
                (parentCorrelationId != null ? parentCorrelationId.equals(that.parentCorrelationId) : that.parentCorrelationId == null);
    }

    public double getAccuracy() {
        return accuracy;
    }

    public double getAltitude() {
        return altitude;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getParentCorrelationId() {
        return parentCorrelationId;
    }

    public double getSpeed() {
        return speed;
    }

    public int getVisitId() {
        return visitId;
    }

    /**
     * All three values must be non-zero. Latitude 0.0, longitude 12.5 and accuracy 10 give false,
     * so a fix exactly on the equator or the prime meridian counts as having no location. Because
     * -0.0 == 0d is true, negative zero also counts as missing.
     */
    public boolean hasLocationData() {
        return latitude != 0d && longitude != 0d && accuracy != 0d;
    }

    @Override
    public int hashCode() {
        long temp;
        // Each double is hashed by XOR-ing the high and low 32 bits of its bit pattern, the same
        // folding Double.hashCode uses.
        temp = Double.doubleToLongBits(latitude);
        int result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(accuracy);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(speed);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(altitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        // The null strings contribute 0, matching the null handling in equals.
        result = 31 * result + (correlationId != null ? correlationId.hashCode() : 0);
        result = 31 * result + (parentCorrelationId != null ? parentCorrelationId.hashCode() : 0);
        result = 31 * result + visitId;
        // The boolean contributes 1 or 0.
        result = 31 * result + (isLocationObfuscated ? 1 : 0);
        return result;
    }

    public boolean isLocationObfuscated() {
        return isLocationObfuscated;
    }

    @Override
    public String toString() {
        return "EventDetailsFromFile{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", accuracy=" + accuracy +
                ", speed=" + speed +
                ", altitude=" + altitude +
                ", correlationId='" + correlationId + '\'' +
                ", parentCorrelationId='" + parentCorrelationId + '\'' +
                ", visitId=" + visitId +
                ", isLocationObfuscated=" + isLocationObfuscated +
                '}';
    }
}
