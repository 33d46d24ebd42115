// Stand-in for com.getcapacitor.CapConfig of Capacitor's Android library (not on Maven Central):
// the bridge's start URL and the hosts it lets the WebView navigate to. The app ships no
// capacitor.config.json, so the defaults are those of the library.
package com.getcapacitor;

import android.content.Context;

public class CapConfig {
    private String hostname = "localhost";
    private String androidScheme = "https";
    private String[] allowNavigation = new String[0];

    public static CapConfig loadDefault(Context context) {
        return new CapConfig();
    }

    public String getHostname() {
        return hostname;
    }

    public String getAndroidScheme() {
        return androidScheme;
    }

    public String[] getAllowNavigation() {
        return allowNavigation;
    }
}
