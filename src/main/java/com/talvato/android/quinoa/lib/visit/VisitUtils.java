package com.talvato.android.quinoa.lib.visit;

import android.location.Location;

/**
 * Small helpers on locations for the visit detector.
 */
public class VisitUtils {

    /** True when the location has usable coordinates (not null, not 0,0). */
    public boolean hasValidCoordinates(Location location) {
        return location != null && !(location.getLatitude() == 0d && location.getLongitude() == 0d)
                && Math.abs(location.getLatitude()) <= 90d && Math.abs(location.getLongitude()) <= 180d;
    }
}
