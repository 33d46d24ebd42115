/*
 * Pairs a configuration status result with an optional survey notification and passes status,
 * settings and the SDK-active flag through from that result. Every forwarding getter dereferences
 * the result, so it must be non-null.
 */
package com.talvato.android.quinoa.lib.configuration;

import com.talvato.android.quinoa.lib.components.SensorConfigSettings;
import com.talvato.android.quinoa.lib.surveys.SurveyNotification;

/**
 * Class that helps the publicly-exposed Sense360 SDK provide status information
 * about the currently-available configurations.
 */
public class ConfigUpdate {

    private final ConfigSettingsStatusResult configSettingsStatusResult;
    private final SurveyNotification notification;

    public ConfigUpdate(ConfigSettingsStatusResult configSettingsStatusResult, SurveyNotification notification) {
        this.configSettingsStatusResult = configSettingsStatusResult;
        this.notification = notification;
    }

    /**
     * Update without a notification; getNotification then returns null.
     */
    public ConfigUpdate(ConfigSettingsStatusResult configSettingsStatusResult) {
        this(configSettingsStatusResult, null);
    }

    public ConfigSettingsStatusResult getConfigSettingsStatusResult() {
        return configSettingsStatusResult;
    }

    public SurveyNotification getNotification() {
        return notification;
    }

    public SensorConfigSettings getSensorConfigSettings() {
        return configSettingsStatusResult.getSensorConfigSettings();
    }

    public ConfigSettingsStatus getStatus() {
        return configSettingsStatusResult.getStatus();
    }

    public boolean hasSdkActiveValue() {
        return configSettingsStatusResult.hasSdkActiveValue();
    }

    /**
     * Throws just as the wrapped isSdkActive does when no flag was set; call hasSdkActiveValue
     * first.
     */
    public boolean isSdkActive() {
        return configSettingsStatusResult.isSdkActive();
    }

    /**
     * True when the result has no sensor settings, for example a status-only result.
     */
    public boolean loggingDeviceInfoOnly() {
        return (getSensorConfigSettings() == null);
    }
}
