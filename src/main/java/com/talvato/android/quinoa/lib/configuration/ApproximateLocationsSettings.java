package com.talvato.android.quinoa.lib.configuration;

import com.google.gson.annotations.SerializedName;

/**
 * Whether coarse (approximate) location is enough for the SDK to run.
 */
public class ApproximateLocationsSettings {

    @SerializedName("enabled")
    private boolean enabled;

    public ApproximateLocationsSettings() {
        this(false);
    }

    public ApproximateLocationsSettings(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
