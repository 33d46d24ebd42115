package com.teltelin.adsdk.vo;

import java.io.Serializable;

/**
 * One ad: the page to show, how long it must stay, and the display settings the ad manager adds.
 */
public class NCraveAd implements Serializable {
    private String url;
    private String ac;
    private String js;
    private String callback;
    private String userAgent;
    private int time;
    private boolean enableThirdPartyCookies;
    private int pageLoadTime;
    private String adTitleText;
    private boolean enablePauseButton;

    public String getUrl() {
        return url;
    }

    public String getAc() {
        return ac;
    }

    public String getJs() {
        return js;
    }

    public String getCallback() {
        return callback;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public int getTime() {
        return time;
    }

    public boolean isEnableThirdPartyCookies() {
        return enableThirdPartyCookies;
    }

    public int getPageLoadTime() {
        return pageLoadTime;
    }

    public void setPageLoadTime(int pageLoadTime) {
        this.pageLoadTime = pageLoadTime;
    }

    public String getAdTitleText() {
        return adTitleText;
    }

    public void setAdTitleText(String adTitleText) {
        this.adTitleText = adTitleText;
    }

    public boolean isEnablePauseButton() {
        return enablePauseButton;
    }

    public void setEnablePauseButton(boolean enablePauseButton) {
        this.enablePauseButton = enablePauseButton;
    }
}
