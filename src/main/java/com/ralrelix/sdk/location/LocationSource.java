package com.ralrelix.sdk.location;

import android.location.Location;

import com.ralrelix.sdk.locationfix.LocationFix;

/**
 * Keeps the newest location fix the SDK received; an older fix never replaces a newer one.
 */
public final class LocationSource {

    private LocationFix lastFix;

    public final synchronized void onLocation(Location location) {
        if (location == null) {
            return;
        }
        if (lastFix == null || location.getTime() >= lastFix.timestamp) {
            lastFix = new LocationFix(location);
        }
    }

    public final synchronized LocationFix getLastFix() {
        return lastFix;
    }
}
