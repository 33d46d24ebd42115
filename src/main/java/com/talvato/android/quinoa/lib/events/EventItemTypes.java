package com.talvato.android.quinoa.lib.events;

/**
 * Kinds of event stores, each in its own folder under the SDK's files directory.
 */
public enum EventItemTypes {
    REGULAR("events/");

    private final String localDirectory;

    EventItemTypes(String localDirectory) {
        this.localDirectory = localDirectory;
    }

    public String getLocalDirectory() {
        return localDirectory;
    }
}
