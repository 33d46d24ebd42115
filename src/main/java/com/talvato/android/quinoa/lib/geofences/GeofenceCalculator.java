package com.talvato.android.quinoa.lib.geofences;

import android.location.Location;

/**
 * Geometry of fences.
 */
public class GeofenceCalculator {

    /**
     * True when the two fences overlap, that is when their centers are closer than the sum of
     * their radii.
     */
    public boolean isWithinGeofenceArea(GeofenceData newGeofence, GeofenceData registeredGeofence) {
        float[] results = new float[1];
        Location.distanceBetween(newGeofence.getCoordinates().latitude, newGeofence.getCoordinates().longitude,
                registeredGeofence.getCoordinates().latitude, registeredGeofence.getCoordinates().longitude, results);
        return results[0] < newGeofence.getRadius() + registeredGeofence.getRadius();
    }
}
