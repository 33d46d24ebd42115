package com.talvato.android.quinoa.lib.placedetermination.personalizedplace;

import android.location.Location;

import androidx.annotation.Nullable;

/**
 * A place that belongs to the user, "Home" or "Work": its center and radius in meters. A place
 * that is not known yet has no location.
 */
public class PersonalizedPlace {

    public static final String HOME = "Home";
    public static final String WORK = "Work";

    private final String type;
    @Nullable
    private final Location location;
    private final int radius;

    public PersonalizedPlace(String type, @Nullable Location location, int radius) {
        this.type = type;
        this.location = location;
        this.radius = radius;
    }

    public String getType() {
        return type;
    }

    @Nullable
    public Location getLocation() {
        return location;
    }

    public double getLatitude() {
        return location != null ? location.getLatitude() : 0d;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0d;
    }

    public int getRadius() {
        return radius;
    }

    public boolean isKnown() {
        return location != null;
    }
}
