/*
 * Holds the parsed config download reply: sensor config, survey notification, feature configs,
 * security config and the SDK active flag, each bound by Gson to its JSON key. Equality, hashing
 * and the text form cover only some of these fields, so two replies that differ only in features
 * or security compare equal.
 */
package com.talvato.android.quinoa.lib.configuration;

import com.google.gson.annotations.SerializedName;
import com.talvato.android.quinoa.lib.surveys.SurveyNotification;

import java.util.List;

class ConfigDownloadResponse {

    @SerializedName("config")
    private SensorConfigDownloadResponse sensorConfigDownloadResponse;

    @SerializedName("notification")
    private SurveyNotification notification;

    @SerializedName("features")
    private List<FeatureConfig> featuresConfig;

    @SerializedName("security")
    private SecurityConfig securityConfig;

    /**
     * Boxed, so a reply without this key leaves it null rather than false; callers of
     * getIsSdkActive must handle null.
     */
    @SerializedName("is_sdk_active")
    private Boolean isSdkActive;

    public ConfigDownloadResponse() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConfigDownloadResponse)) {
            return false;
        }

        ConfigDownloadResponse configDownloadResponse = (ConfigDownloadResponse) o;
        // Null-aware comparison: two null sensor configs match, but a null and a non-null one do
        // not.
        if (sensorConfigDownloadResponse != null
                ? !sensorConfigDownloadResponse.equals(configDownloadResponse.sensorConfigDownloadResponse)
                : configDownloadResponse.sensorConfigDownloadResponse != null) {
            return false;
        }
        if (notification != null
                ? !notification.equals(configDownloadResponse.notification)
                : configDownloadResponse.notification != null) {
            return false;
        }

        return true;
    }

    public List<FeatureConfig> getFeaturesConfig() {
        return featuresConfig;
    }

    public Boolean getIsSdkActive() {
        return isSdkActive;
    }

    public SurveyNotification getNotification() {
        return notification;
    }

    public SecurityConfig getSecurityConfig() {
        return securityConfig;
    }

    public SensorConfigDownloadResponse getSensorConfigDownloadResponse() {
        return sensorConfigDownloadResponse;
    }

    @Override
    public int hashCode() {
        int configResponse = sensorConfigDownloadResponse != null ? sensorConfigDownloadResponse.hashCode() : 0;
        int notificationResponse = notification != null ? notification.hashCode() : 0;

        // Combines the same two fields that equals compares, so equal replies hash alike; for
        // example, hashes 2 and 5 give 2 * 31 + 5 = 67.
        return (configResponse * 31) + notificationResponse;

    }

    @Override
    public String toString() {
        return "ConfigDownloadResponse{" +
                "sensorConfigDownloadResponse=" + sensorConfigDownloadResponse +
                ", notification=" + notification +
                ", isSdkActive=" + isSdkActive +
                '}';
    }
}
