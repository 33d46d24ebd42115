package com.ralrelix.sdk.locationfix;

import android.location.Location;

/**
 * One location fix the SDK received: where, how accurate (metres) and when (epoch millis).
 */
public final class LocationFix {

    public final double latitude;
    public final double longitude;
    public final float accuracy;
    public final long timestamp;

    public LocationFix(Location location) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.accuracy = location.getAccuracy();
        this.timestamp = location.getTime();
    }
}
