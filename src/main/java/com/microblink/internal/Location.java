/*
 * Mutable latitude and longitude pair whose setters return the same instance for chaining; both
 * start at 0.0 until set.
 */
package com.microblink.internal;

import androidx.annotation.NonNull;

public class Location {

    private double lat, lon;

    public double latitude() {
        return lat;
    }

    public double longitude() {
        return lon;
    }

    public Location latitude(final double lat) {
        this.lat = lat;
        return this;
    }

    public Location longitude(final double lon) {
        this.lon = lon;
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        return "Location{" +
                "lat=" + lat +
                ", lon=" + lon +
                '}';
    }
}
