package com.talvato.android.quinoa.lib.visit;

/**
 * Whoever pulls locations for a visit: it is handed the post-visit sensor controller, told when
 * the sensors are done, and asked to stop its location updates.
 */
public interface IRequestVisitLocations {

    void setSensorController(PostVisitSensorsController postVisitSensorsController);

    void finish();

    void stopLocationUpdates();
}
