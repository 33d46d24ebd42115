package com.talvato.android.quinoa.lib.obfuscation;

import android.location.Location;

/**
 * A location as it may be recorded: either the real one, or, near a personal place, a stand-in
 * that does not reveal it.
 */
public class ObfuscatedLocation {

    private final Location location;
    private final boolean obfuscated;

    public ObfuscatedLocation(Location location, boolean obfuscated) {
        this.location = location;
        this.obfuscated = obfuscated;
    }

    public Location getLocation() {
        return location;
    }

    public boolean isObfuscated() {
        return obfuscated;
    }
}
