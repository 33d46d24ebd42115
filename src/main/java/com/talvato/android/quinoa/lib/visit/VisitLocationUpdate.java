package com.talvato.android.quinoa.lib.visit;

import android.location.Location;

/**
 * A location pulled by a job, with the job that pulled it.
 */
public class VisitLocationUpdate {

    private final Location location;
    private final IRequestVisitLocationsViaJobScheduler requestor;

    public VisitLocationUpdate(Location location, IRequestVisitLocationsViaJobScheduler requestor) {
        this.location = location;
        this.requestor = requestor;
    }

    public Location getLocation() {
        return location;
    }

    public IRequestVisitLocationsViaJobScheduler getRequestor() {
        return requestor;
    }
}
