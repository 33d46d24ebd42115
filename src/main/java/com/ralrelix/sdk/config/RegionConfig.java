package com.ralrelix.sdk.config;

import android.content.SharedPreferences;

/**
 * How many of the platform's geofences the app keeps for itself (the SDK uses the rest).
 */
public final class RegionConfig {

    public final SharedPreferences preferences;

    public RegionConfig(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final int getRegionsReservedForApp() {
        return preferences.getInt("Regions_Reserved_For_App", 0);
    }
}
