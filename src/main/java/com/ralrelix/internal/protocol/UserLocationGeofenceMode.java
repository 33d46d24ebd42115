package com.ralrelix.internal.protocol;

/**
 * Which geofences the SDK draws around the user's own location: none, the tight one (50 m), the
 * safety one (2250 m) or both.
 */
public enum UserLocationGeofenceMode {
    OFF,
    SMALL,
    LARGE,
    SMALL_AND_LARGE
}
