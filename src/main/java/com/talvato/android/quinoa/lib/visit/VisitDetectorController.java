package com.talvato.android.quinoa.lib.visit;

import com.talvato.android.quinoa.lib.components.SensorConfigSettings;

/**
 * Starts the visit detector with the downloaded sensor settings.
 */
public class VisitDetectorController {

    private final VisitDetector visitDetector;

    public VisitDetectorController(VisitDetector visitDetector) {
        this.visitDetector = visitDetector;
    }

    public void startVisitDetector(SensorConfigSettings sensorConfigSettings) {
        visitDetector.start(sensorConfigSettings);
    }
}
