package com.teltelin.adsdk.ad.ncrave;

import com.teltelin.adsdk.ad.AdSource;
import com.teltelin.adsdk.ad.BaseAd;

/**
 * A TeltelinAd placement: its publisher (placement) id and security token, and how to reach the
 * ad server. The live server is used unless a test URL is set.
 */
public class TeltelinAd extends BaseAd {
    private final String publisherId;
    private final String apiKey;
    private boolean sslEnabled;
    private String userAgent = "";
    private String testUrl = "";

    public TeltelinAd(String publisherId, String apiKey) {
        this.publisherId = publisherId;
        this.apiKey = apiKey;
    }

    @Override
    public AdSource getSource() {
        return AdSource.TeltelinAd;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void enableSSL(boolean enabled) {
        this.sslEnabled = enabled;
    }

    public boolean isSSLEnabled() {
        return sslEnabled;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setTestUrl(String testUrl) {
        this.testUrl = testUrl == null ? "" : testUrl;
    }

    public String getTestUrl() {
        return testUrl;
    }

    public boolean isLiveUrl() {
        return testUrl.isEmpty();
    }
}
