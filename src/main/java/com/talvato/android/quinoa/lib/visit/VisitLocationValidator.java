package com.talvato.android.quinoa.lib.visit;

import android.location.Location;

/**
 * One check on a location before the visit detector uses it.
 */
public interface VisitLocationValidator {

    VisitLocationStatus validate(Location location, VisitDetector visitDetector);
}
