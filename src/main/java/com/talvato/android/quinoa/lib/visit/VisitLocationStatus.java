package com.talvato.android.quinoa.lib.visit;

/**
 * Result of validating a location for the visit detector.
 */
public enum VisitLocationStatus {
    LOCATION_OK,
    BAD_ACCURACY,
    BAD_AREA,
    TOO_SOON
}
