package com.talvato.android.quinoa.lib.obfuscation;

import android.location.Location;

/**
 * Hides locations near a protected place (the user's home): a location within the radius is
 * replaced by the place's center with the radius as its accuracy, so the exact spot is not kept.
 */
public class LocationObfuscator {

    private final Location protectedLocation;
    private final int radiusMeters;

    public LocationObfuscator(Location protectedLocation, int radiusMeters) {
        this.protectedLocation = protectedLocation;
        this.radiusMeters = radiusMeters;
    }

    public ObfuscatedLocation attemptToObfuscate(Location location) {
        if (protectedLocation == null || location == null
                || location.distanceTo(protectedLocation) > radiusMeters) {
            return new ObfuscatedLocation(location, false);
        }
        Location obfuscated = new Location(location.getProvider());
        obfuscated.setLatitude(protectedLocation.getLatitude());
        obfuscated.setLongitude(protectedLocation.getLongitude());
        obfuscated.setAccuracy(radiusMeters);
        obfuscated.setTime(location.getTime());
        return new ObfuscatedLocation(obfuscated, true);
    }
}
