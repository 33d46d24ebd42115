package com.talvato.android.quinoa.lib.visit;

import android.location.Location;

import com.talvato.android.quinoa.lib.region.RegionChecker;
import com.talvato.android.quinoa.lib.testing.TestManager;

/**
 * Rejects locations outside the area where the SDK may collect data (the United States), unless
 * the international shutoff was turned off for testing.
 */
public class BadAreaLocationValidator implements VisitLocationValidator {

    private final VisitUtils visitUtils;
    private final RegionChecker regionChecker;
    private final TestManager testManager;

    public BadAreaLocationValidator(VisitUtils visitUtils, RegionChecker regionChecker, TestManager testManager) {
        this.visitUtils = visitUtils;
        this.regionChecker = regionChecker;
        this.testManager = testManager;
    }

    @Override
    public VisitLocationStatus validate(Location location, VisitDetector visitDetector) {
        if (!visitUtils.hasValidCoordinates(location)) {
            return VisitLocationStatus.BAD_AREA;
        }
        if (testManager.isInternationalShutoffDisabled()
                || regionChecker.isInUnitedStates(location.getLatitude(), location.getLongitude())) {
            return VisitLocationStatus.LOCATION_OK;
        }
        return VisitLocationStatus.BAD_AREA;
    }
}
