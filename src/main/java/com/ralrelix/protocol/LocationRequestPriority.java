package com.ralrelix.protocol;

/**
 * The accuracy/power setting the server asks fused location updates to use.
 */
public enum LocationRequestPriority {
    HIGH_ACCURACY,
    BALANCED_POWER_ACCURACY,
    LOW_POWER,
    NO_POWER
}
