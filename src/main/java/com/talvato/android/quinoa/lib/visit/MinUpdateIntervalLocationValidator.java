package com.talvato.android.quinoa.lib.visit;

import android.location.Location;

/**
 * Rejects a location that comes sooner after the previous accepted one than the detector's
 * minimum update interval, or that is older than it.
 */
public class MinUpdateIntervalLocationValidator implements VisitLocationValidator {

    @Override
    public VisitLocationStatus validate(Location location, VisitDetector visitDetector) {
        long lastTime = visitDetector.getLastLocationTime();
        if (lastTime > 0 && location.getTime() - lastTime < visitDetector.getMinLocUpdateIntervalMs()) {
            return VisitLocationStatus.TOO_SOON;
        }
        return VisitLocationStatus.LOCATION_OK;
    }
}
