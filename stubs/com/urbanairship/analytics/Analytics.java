// Stand-in for com.urbanairship.analytics.Analytics of the Airship SDK (not served): keeps the
// screen being tracked (there is no Airship server to send screen events to).
package com.urbanairship.analytics;

public class Analytics {
    private String currentScreen;

    /** A repeat of the current screen is not a new screen view. */
    public synchronized void trackScreen(String screen) {
        if (screen != null && screen.equals(currentScreen)) return;
        currentScreen = screen;
    }

    public synchronized String getScreen() {
        return currentScreen;
    }
}
