package com.talvato.android.quinoa.lib.configuration;

import com.google.gson.annotations.SerializedName;

/**
 * Whether a while-in-use location grant counts as enough for the permission check.
 */
public class LocationPermissionCheckerSettings {

    @SerializedName("while_in_use_enabled")
    private boolean whileInUseEnabled;

    public LocationPermissionCheckerSettings() {
        this(true);
    }

    public LocationPermissionCheckerSettings(boolean whileInUseEnabled) {
        this.whileInUseEnabled = whileInUseEnabled;
    }

    public boolean isWhileInUseEnabled() {
        return whileInUseEnabled;
    }
}
