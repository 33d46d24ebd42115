// Stand-in for com.rallelio.sdk.internal.browser.metrics.OperationalMetrics of the Button affiliate
// SDK (not served): what the SDK's browser noted about the last deep link (match types, URLs and
// touch counts), held as given.
package com.rallelio.sdk.internal.browser.metrics;

public class OperationalMetrics {
    private final String url;
    private final String currentMatchType;
    private final String previousUrl;
    private final String previousMatchType;
    private final int previousTouchCount;
    private final int totalTouchCount;

    public OperationalMetrics(String url, String currentMatchType, String previousUrl,
                              String previousMatchType, int previousTouchCount, int totalTouchCount) {
        this.url = url;
        this.currentMatchType = currentMatchType;
        this.previousUrl = previousUrl;
        this.previousMatchType = previousMatchType;
        this.previousTouchCount = previousTouchCount;
        this.totalTouchCount = totalTouchCount;
    }

    public String getUrl() {
        return url;
    }

    public String getCurrentMatchType() {
        return currentMatchType;
    }

    public String getPreviousUrl() {
        return previousUrl;
    }

    public String getPreviousMatchType() {
        return previousMatchType;
    }

    public int getPreviousTouchCount() {
        return previousTouchCount;
    }

    public int getTotalTouchCount() {
        return totalTouchCount;
    }
}
