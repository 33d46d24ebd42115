/*
 * Stand-in for the Gimbal SDK protocol type of the same name (com.qsl.faar, not served): a plain
 * data holder with the members the in-tree Gimbal code calls.
 */
package com.qsl.faar.protocol;

/** A point: latitude and longitude in degrees. */
public class Location {
    private Double latitude;
    private Double longitude;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
