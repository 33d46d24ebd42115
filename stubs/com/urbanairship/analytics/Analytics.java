// Stand-in for com.urbanairship.analytics.Analytics of the Airship SDK (not served): keeps the
// screen being tracked and the custom events added (there is no Airship server to send them to).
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

    private final java.util.List<String[]> events = new java.util.ArrayList<>();

    /** Keeps a custom event (its name and the member it is for): there is no Airship server to send it to. */
    public synchronized void addEvent(String name, String memberId) {
        events.add(new String[]{name, memberId});
    }
}
