package com.teltelin.adsdk.repository.ncrave;

import java.util.Objects;

/**
 * Asks the ad server for a token for one member on one device and app.
 */
public class NCraveTokenRequest {
    private final String publisherId;
    private final String memberId;
    private final String apiKey;
    private final String deviceUid;
    private final String packageName;
    private final String platform;
    private final String osVersion;
    private final String deviceModel;
    private final boolean enableLogging;
    private final boolean testMode;
    private final String enablingReward;

    public NCraveTokenRequest(String publisherId, String memberId, String apiKey, String deviceUid, String packageName,
                              String platform, String osVersion, String deviceModel, boolean enableLogging,
                              boolean testMode, String enablingReward) {
        this.publisherId = publisherId;
        this.memberId = memberId;
        this.apiKey = apiKey;
        this.deviceUid = deviceUid;
        this.packageName = packageName;
        this.platform = platform;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
        this.enableLogging = enableLogging;
        this.testMode = testMode;
        this.enablingReward = enablingReward;
    }

    public String getMemberId() {
        return memberId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NCraveTokenRequest)) return false;
        NCraveTokenRequest that = (NCraveTokenRequest) o;
        return enableLogging == that.enableLogging && testMode == that.testMode
                && Objects.equals(publisherId, that.publisherId) && Objects.equals(memberId, that.memberId)
                && Objects.equals(apiKey, that.apiKey) && Objects.equals(deviceUid, that.deviceUid)
                && Objects.equals(packageName, that.packageName) && Objects.equals(platform, that.platform)
                && Objects.equals(osVersion, that.osVersion) && Objects.equals(deviceModel, that.deviceModel)
                && Objects.equals(enablingReward, that.enablingReward);
    }

    @Override
    public int hashCode() {
        return Objects.hash(publisherId, memberId, apiKey, deviceUid, packageName, platform, osVersion, deviceModel,
                enableLogging, testMode, enablingReward);
    }
}
