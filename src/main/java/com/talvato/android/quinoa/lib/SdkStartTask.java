package com.talvato.android.quinoa.lib;

import com.talvato.android.quinoa.lib.components.SensorConfigSettings;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceScheduler;
import com.talvato.android.quinoa.lib.visit.VisitDetectorController;

/**
 * Task in which the sdk starts the periodic jobs
 * and starts the visit detector
 *
 */
class SdkStartTask {

    private PeriodicServiceScheduler periodicServiceScheduler;
    private VisitDetectorController visitDetectorController;
    private SensorConfigSettings sensorConfigSettings;

    public SdkStartTask(PeriodicServiceScheduler periodicServiceScheduler,
                        VisitDetectorController visitDetectorController,
                        SensorConfigSettings sensorConfigSettings) {
        this.periodicServiceScheduler = periodicServiceScheduler;
        this.visitDetectorController = visitDetectorController;
        this.sensorConfigSettings = sensorConfigSettings;
    }

    /**
     * Reschedule the jobs and start the visit detector
     */
    public void enableGathering() {
        // Jobs are re-enabled before the visit detector starts, so the periodic work is scheduled
        // even if starting the detector throws.
        rescheduleServices();
        // The settings may be null when no config has been downloaded yet; they are passed through
        // unchecked.
        visitDetectorController.startVisitDetector(sensorConfigSettings);
    }

    /**
     * Enable all jobs
     */
    public void rescheduleServices() {
        // Enables every periodic job the scheduler knows about, so calling this again re-enables
        // the full set rather than adding to it.
        periodicServiceScheduler.enableAll();
    }
}
