package com.talvato.android.quinoa.lib.visit;

import android.location.Location;

/**
 * Runs its validators in order and returns the first status that is not LOCATION_OK.
 */
public class MainVisitLocationValidator implements VisitLocationValidator {

    private final VisitLocationValidator[] validators;

    public MainVisitLocationValidator(VisitLocationValidator[] validators) {
        this.validators = validators;
    }

    @Override
    public VisitLocationStatus validate(Location location, VisitDetector visitDetector) {
        for (VisitLocationValidator validator : validators) {
            VisitLocationStatus status = validator.validate(location, visitDetector);
            if (status != VisitLocationStatus.LOCATION_OK) {
                return status;
            }
        }
        return VisitLocationStatus.LOCATION_OK;
    }
}
