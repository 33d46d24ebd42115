/*
 * Holds the outcome of one configuration load: a status, the sensor settings that came with it if
 * any, and an optional SDK-active flag. The three constructors chain into the last one, and any
 * part not passed in stays null. The SerializedName keys give Gson the JSON names for each field.
 * equals and hashCode compare only status and settings, so two results that differ only in the
 * active flag count as equal.
 */
package com.talvato.android.quinoa.lib.configuration;

import com.google.gson.annotations.SerializedName;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;

import androidx.annotation.Nullable;

/**
 * Class that helps the publicly-exposed Sense360 SDK provide status information
 * about the currently-available configurations.
 */
public class ConfigSettingsStatusResult {

    @SerializedName("mStatus")
    private final ConfigSettingsStatus status;

    @SerializedName("mSensorConfigSettings")
    private final SensorConfigSettings sensorConfigSettings;

    @SerializedName("mIsSdkActive")
    private final Boolean isSdkActive;

    public ConfigSettingsStatusResult(ConfigSettingsStatus status) {
        this(status, null);
    }

    public ConfigSettingsStatusResult(ConfigSettingsStatus status, SensorConfigSettings sensorSettings) {
        this(status, sensorSettings, null);
    }

    public ConfigSettingsStatusResult(ConfigSettingsStatus status, SensorConfigSettings sensorSettings,
                                      Boolean isSdkActive) {
        this.sensorConfigSettings = sensorSettings;
        this.status = status;
        this.isSdkActive = isSdkActive;
    }

    /**
     * Override equals
     *
     * @param o - ConfigSettingsStatusResult
     * @return boolean
     */
    @Override
    public boolean equals(final Object o) {

        if (this == o) return true;
        if (!(o instanceof ConfigSettingsStatusResult)) return false;

        ConfigSettingsStatusResult model = (ConfigSettingsStatusResult) o;

        if (status != model.status) return false;

        return sensorConfigSettings != null ? sensorConfigSettings.equals(model.sensorConfigSettings)
                : model.sensorConfigSettings == null;
    }

    /**
     * Null when the result carries no settings, as with the one-argument constructor.
     */
    public @Nullable SensorConfigSettings getSensorConfigSettings() {
        return sensorConfigSettings;
    }

    public ConfigSettingsStatus getStatus() {
        return status;
    }

    /**
     * Tells whether a flag was supplied at all; check it before calling isSdkActive.
     */
    public boolean hasSdkActiveValue() {
        return isSdkActive != null;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal results give equal hashes; a
        // null field adds 0.
        int result = status != null ? status.hashCode() : 0;
        result = 31 * result + (sensorConfigSettings != null ? sensorConfigSettings.hashCode() : 0);
        return result;
    }

    /**
     * Unboxes the stored Boolean, so this throws NullPointerException when no flag was given;
     * hasSdkActiveValue tells the caller beforehand.
     */
    public boolean isSdkActive() {
        return isSdkActive;
    }

    /**
     * Override toString
     *
     * @return - ConfigSettingsStatusResult in String format
     */
    @Override
    public String toString() {
        return "ConfigSettingsStatusResult{" +
                "status=" + status +
                ", sensorConfigSettings=" + sensorConfigSettings +
                ", isSdkActive=" + isSdkActive +
                '}';
    }

}
