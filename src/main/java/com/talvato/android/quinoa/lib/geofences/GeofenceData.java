package com.talvato.android.quinoa.lib.geofences;

import com.google.android.gms.maps.model.LatLng;

/**
 * A circular fence: its id, center and radius in meters.
 */
public class GeofenceData {

    private final String id;
    private final LatLng coordinates;
    private final int radius;

    public GeofenceData(String id, LatLng coordinates, int radius) {
        this.id = id;
        this.coordinates = coordinates;
        this.radius = radius;
    }

    public String getId() {
        return id;
    }

    public LatLng getCoordinates() {
        return coordinates;
    }

    public int getRadius() {
        return radius;
    }

    @Override
    public String toString() {
        return "GeofenceData{id='" + id + "', coordinates=" + coordinates + ", radius=" + radius + '}';
    }
}
