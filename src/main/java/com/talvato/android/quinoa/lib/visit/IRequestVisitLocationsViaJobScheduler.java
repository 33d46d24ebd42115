package com.talvato.android.quinoa.lib.visit;

/**
 * A job that pulls visit locations: told to stop its location updates and to finish its run.
 */
public interface IRequestVisitLocationsViaJobScheduler {

    void stopLocationUpdates();

    void finish();
}
