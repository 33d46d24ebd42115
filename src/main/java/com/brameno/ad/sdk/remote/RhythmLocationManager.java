package com.brameno.ad.sdk.remote;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/** Gives the ad request the device's last known position, where the app may read it. */
public final class RhythmLocationManager {
    private final Context context;

    public RhythmLocationManager(Context context) {
        this.context = context;
    }

    private Location lastLocation() {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) return null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) return location;
            }
        } catch (SecurityException e) {
            return null;
        }
        return null;
    }

    public double getLatitude() {
        Location location = lastLocation();
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        Location location = lastLocation();
        return location == null ? 0 : location.getLongitude();
    }
}
