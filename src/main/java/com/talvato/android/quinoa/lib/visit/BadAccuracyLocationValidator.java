/*
 * Marks a location BAD_ACCURACY when its accuracy radius exceeds a limit and it is not far enough
 * from the last arrival. The limit is the travel or stationary maximum, chosen by isTraveling and
 * scaled by the detector's multiplier.
 */
package com.talvato.android.quinoa.lib.visit;

import android.location.Location;

public class BadAccuracyLocationValidator implements VisitLocationValidator {
    @Override
    public VisitLocationStatus validate(Location location, VisitDetector visitDetector) {
        final LocationWrapper existingLocation = visitDetector.getLastArrivalLocation();
        final long maxAccuracy = visitDetector.isTraveling() ? visitDetector.getMaxAccuracyTravelM() : visitDetector.getMaxAccuracyStationaryM();
        final long minDepartureRadiusForBadAccuracyM = visitDetector.getMinDepartureRadiusForBadAccuracyM();

        final boolean shouldBlockLocation = shouldBlockLocation(existingLocation, location, maxAccuracy, minDepartureRadiusForBadAccuracyM, visitDetector);

        if (shouldBlockLocation) {
            return VisitLocationStatus.BAD_ACCURACY;
        }
        return VisitLocationStatus.LOCATION_OK;
    }

    public boolean shouldBlockLocation(LocationWrapper existingLocation, Location location, long maxAccuracy, long minDepartureRadiusForBadAccuracyM, VisitDetector visitDetector) {
        boolean shouldBlockLocation = false;
        // Accuracy is checked only when there is no valid arrival, or when the fix lies within
        // minDepartureRadiusForBadAccuracyM of it; a fix at least that far away passes whatever
        // its accuracy. Example: limit 100 with multiplier 2 blocks accuracy 250 near the arrival,
        // but not far from it.
        if (existingLocation == null
                || !existingLocation.isValid()
                || existingLocation.toLocation().distanceTo(location) < minDepartureRadiusForBadAccuracyM) {
            shouldBlockLocation = location.getAccuracy() > (maxAccuracy * visitDetector.getMultiplier());
        }
        return shouldBlockLocation;
    }
}
