package com.talvato.android.quinoa.lib.visit;

/**
 * What came of a pulled location, and whether the job stops pulling because of it.
 */
public enum VisitLocationUpdateResult {
    /** No location came. */
    EMPTY_LOCATION(false),
    /** The location was not good enough; more are awaited. */
    INVALID_LOCATION(false),
    /** The location was taken and no visit came of it. */
    ACCEPTED_LOCATION(true),
    /** The location completed a visit. */
    TRIGGERED_VISIT(true);

    public final boolean stopVisitLocationUpdates;

    VisitLocationUpdateResult(boolean stopVisitLocationUpdates) {
        this.stopVisitLocationUpdates = stopVisitLocationUpdates;
    }
}
