package com.talvato.android.quinoa.lib.configuration;

import com.google.gson.annotations.SerializedName;

/**
 * One remotely configured feature: its name and its settings as JSON text. Override settings, when
 * present, win over the defaults.
 */
public class FeatureConfig {

    @SerializedName("name")
    private String name;

    @SerializedName("default_settings")
    private String defaultSettings;

    @SerializedName("override_settings")
    private String overrideSettings;

    public FeatureConfig(String name, String defaultSettings, String overrideSettings) {
        this.name = name;
        this.defaultSettings = defaultSettings;
        this.overrideSettings = overrideSettings;
    }

    public String getName() {
        return name;
    }

    public String getDefaultSettings() {
        return defaultSettings;
    }

    public String getOverrideSettings() {
        return overrideSettings;
    }
}
