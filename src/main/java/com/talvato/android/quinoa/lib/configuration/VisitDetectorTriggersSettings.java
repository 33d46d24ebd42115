package com.talvato.android.quinoa.lib.configuration;

/**
 * Settings of the visit detector triggers feature. The downloaded JSON is kept as this type; no
 * value of it is read yet.
 */
public class VisitDetectorTriggersSettings {

    public VisitDetectorTriggersSettings() {
    }
}
