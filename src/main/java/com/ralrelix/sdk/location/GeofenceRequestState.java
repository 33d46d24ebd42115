package com.ralrelix.sdk.location;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.qsl.faar.protocol.GeoFenceCircle;
import com.qsl.faar.protocol.Location;
import com.ralrelix.internal.protocol.UserLocationGeofenceMode;
import com.ralrelix.sdk.target.LocationTarget;

import java.util.ArrayList;
import java.util.Map;

/**
 * What one registration of geofences works on: the stored ids, the target, which geofences to
 * draw, and what the steps found (stale ids, the request built).
 */
public final class GeofenceRequestState {

    public final GeofenceIdStore idStore;
    public final LocationTarget target;
    public final UserLocationGeofenceMode userLocationGeofenceMode;
    public final boolean placeGeofencingEnabled;
    public final Map<String, GeoFenceCircle> placeGeofences;
    public ArrayList<String> removableIds;
    public GeofencingRequest geofencingRequest;

    public GeofenceRequestState(GeofenceIdStore idStore, LocationTarget target, UserLocationGeofenceMode userLocationGeofenceMode, boolean placeGeofencingEnabled) {
        this.idStore = idStore;
        this.target = target;
        this.userLocationGeofenceMode = userLocationGeofenceMode;
        this.placeGeofencingEnabled = placeGeofencingEnabled;
        this.placeGeofences = target.places;
    }

    /**
     * A place geofence reports entering and leaving; a geofence around the user only reports
     * leaving it.
     */
    public final Geofence buildGeofence(Location location, int radius, String requestId, boolean place) {
        return new Geofence.Builder()
                .setRequestId(requestId)
                .setCircularRegion(location.getLatitude(), location.getLongitude(), radius)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(place ? Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT : Geofence.GEOFENCE_TRANSITION_EXIT)
                .build();
    }

    /**
     * Adds a geofence for each place with a centre and radius; true when any was added.
     */
    public final boolean addPlaceGeofences(GeofencingRequest.Builder builder, Map<String, GeoFenceCircle> places) {
        boolean added = false;
        for (Map.Entry<String, GeoFenceCircle> entry : places.entrySet()) {
            GeoFenceCircle circle = entry.getValue();
            if (circle == null || circle.getLocation() == null || circle.getRadius() == null) {
                continue;
            }
            builder.addGeofence(buildGeofence(circle.getLocation(), circle.getRadius(), entry.getKey(), true));
            added = true;
        }
        return added;
    }
}
