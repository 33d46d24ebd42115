package com.ralrelix.sdk.target;

import com.qsl.faar.protocol.GeoFenceCircle;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the user is, and the places near it to geofence (by place uuid).
 */
public final class LocationTarget {

    public final double latitude;
    public final double longitude;
    public final Map<String, GeoFenceCircle> places;

    public LocationTarget(double latitude, double longitude, Map<String, GeoFenceCircle> places) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.places = places != null ? new HashMap<>(places) : new HashMap<String, GeoFenceCircle>();
    }
}
