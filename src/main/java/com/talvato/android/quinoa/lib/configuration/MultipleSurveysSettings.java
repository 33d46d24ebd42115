package com.talvato.android.quinoa.lib.configuration;

import com.google.gson.annotations.SerializedName;

/**
 * Whether several surveys may be offered at once.
 */
public class MultipleSurveysSettings {

    @SerializedName("enabled")
    private boolean enabled;

    public MultipleSurveysSettings() {
        this(false);
    }

    public MultipleSurveysSettings(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
