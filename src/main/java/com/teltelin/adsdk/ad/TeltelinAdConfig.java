package com.teltelin.adsdk.ad;

import java.util.LinkedList;

/**
 * What the host app gives the ad flow: the ad queue in priority order, the member and device, and
 * how ads are shown.
 */
public class TeltelinAdConfig {
    private LinkedList<BaseAd> adsQueue = new LinkedList<>();
    private boolean locationEnabled;
    private boolean testModeEnabled;
    private boolean winner;
    private String memberId = "";
    private boolean enablePauseButton;
    private int pageLoadTimeout;
    private String data = "";
    private String adTitleText;
    private String deviceUid = "";
    private String enablingReward = "true";
    private boolean xRequestedWithEnable = true;
    private String xRequestedWithText = "";

    public LinkedList<BaseAd> getAdsQueue() {
        return adsQueue;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public boolean isTestModeEnabled() {
        return testModeEnabled;
    }

    public boolean isWinner() {
        return winner;
    }

    public String getMemberId() {
        return memberId;
    }

    public boolean isEnablePauseButton() {
        return enablePauseButton;
    }

    public int getPageLoadTimeout() {
        return pageLoadTimeout;
    }

    public String getData() {
        return data;
    }

    public String getAdTitleText() {
        return adTitleText;
    }

    public String getDeviceUid() {
        return deviceUid;
    }

    public String getEnablingReward() {
        return enablingReward;
    }

    public boolean isXRequestedWithEnable() {
        return xRequestedWithEnable;
    }

    public String xRequestedWithText() {
        return xRequestedWithText;
    }

    public static class Builder {
        private final TeltelinAdConfig config = new TeltelinAdConfig();

        public Builder setAdsQueue(LinkedList<BaseAd> queue) {
            config.adsQueue = queue == null ? new LinkedList<>() : queue;
            return this;
        }

        public Builder enableLocation(boolean enabled) {
            config.locationEnabled = enabled;
            return this;
        }

        public Builder enableTestMode(boolean enabled) {
            config.testModeEnabled = enabled;
            return this;
        }

        public Builder setWinner(boolean winner) {
            config.winner = winner;
            return this;
        }

        public Builder setMemberId(String memberId) {
            config.memberId = memberId == null ? "" : memberId;
            return this;
        }

        public Builder setEnablePauseButton(boolean enabled) {
            config.enablePauseButton = enabled;
            return this;
        }

        public Builder setPageLoadTimeout(int seconds) {
            config.pageLoadTimeout = seconds;
            return this;
        }

        public Builder setData(String data) {
            config.data = data == null ? "" : data;
            return this;
        }

        public Builder setAdTitleText(String text) {
            config.adTitleText = text;
            return this;
        }

        public Builder setDeviceIDFA(String idfa) {
            config.deviceUid = idfa == null ? "" : idfa;
            return this;
        }

        public TeltelinAdConfig build() {
            return config;
        }
    }
}
