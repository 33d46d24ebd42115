/*
 * Routes event tracking through an AnalyticsProvider and keeps user parameters. Each tracked event
 * goes to the provider first and is then reported to the AbTestsManager. User parameters are
 * stored here and also applied to the provider.
 */
package com.nortafen.m2m.internal.analytics;

import androidx.annotation.NonNull;

import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;

public class Analytics {

    public static final String YANDEX_PROVIDER = "yandex";
    public static final String NONE_PROVIDER = "none";
    public static final String GOOGLE_PROVIDER = "google";
    public AnalyticsProvider provider;
    public AbTestsManager abTestsManager;
    public AnalyticsUserParameters userParameters;

    public Analytics(AnalyticsProvider provider, AbTestsManager abTestsManager) {
        this.provider = provider;
        this.abTestsManager = abTestsManager;
    }

    public void trackEvent(String event) {
        forwardEvent(event);
        abTestsManager.onEvent(this, event);
    }

    public @NonNull
    AnalyticsUserParameters getUserParameters() {
        // Lazily creates an empty parameter set so callers never get null; this object reaches the
        // provider only through setUserParameters.
        if (userParameters == null) {
            userParameters = new AnalyticsUserParameters();
        }
        return userParameters;
    }

    public void forwardEvent(String event) {
        provider.recordEvent(event);
    }

    public void enableYandexIfMatched(String provider) {
        if (provider == null) { return; }
        // Matching is a case-insensitive substring test against YANDEX_PROVIDER; a name that does
        // not match leaves the provider's flag as it was and never turns it off.
        if (provider.toLowerCase().contains(YANDEX_PROVIDER)) {
            this.provider.setYandexEnabled(true);
        }
    }

    public void setUserParameters(AnalyticsUserParameters parameters) {
        userParameters = parameters;
        provider.applyUserParameters(parameters);
    }

}
