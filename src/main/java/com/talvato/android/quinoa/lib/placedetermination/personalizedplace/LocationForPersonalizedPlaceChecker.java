package com.talvato.android.quinoa.lib.placedetermination.personalizedplace;

import android.location.Location;

/**
 * Tells whether a location lies within a given distance of a personalized place.
 */
public class LocationForPersonalizedPlaceChecker {

    public boolean isWithin(Location location, PersonalizedPlace place, long radiusMeters) {
        if (location == null || place == null || place.getLocation() == null) {
            return false;
        }
        return location.distanceTo(place.getLocation()) <= radiusMeters;
    }
}
