/*
 * LocationCallback for a location request made on behalf of a job through
 * IRequestVisitLocationsViaJobScheduler. Each location result goes to VisitLocationProcessor with
 * the detect and visit type names. The returned result decides whether to keep listening, to stop
 * updates and finish the job, or to stop updates but leave the job running after a triggered
 * visit. Losing location availability stops updates and finishes the job. Equality is by value
 * over all four fields.
 */
package com.talvato.android.quinoa.lib.visit;

import android.location.Location;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.talvato.android.quinoa.lib.Tracer;

class VisitLocationJobSchedulerLocationCallback extends LocationCallback {

    private static final Tracer TRACER = new Tracer(VisitLocationJobSchedulerLocationCallback.class.getSimpleName());

    /**
     * Type names are stored as strings and passed as they are to the processor.
     */
    private final String detectType;
    private final String visitType;
    private final VisitLocationProcessor visitLocationProcessor;
    private final IRequestVisitLocationsViaJobScheduler visitLocationRequestor;

    public VisitLocationJobSchedulerLocationCallback(IRequestVisitLocationsViaJobScheduler visitLocationRequestor,
                                                     VisitLocationProcessor visitLocationProcessor,
                                                     String detectType,
                                                     String visitType) {

        this.visitLocationRequestor = visitLocationRequestor;
        this.visitLocationProcessor = visitLocationProcessor;
        this.detectType = detectType;
        this.visitType = visitType;
    }

    /**
     * Builds the same kind of request as VisitLocationAlarmIntentService: balanced power,
     * self-expiring, with fastest interval equal to interval.
     */
    public static LocationRequest buildLocationRequest(long locationExpirationMs, long locationIntervalMs) {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setExpirationDuration(locationExpirationMs);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // fire on "intervalMs" so that it doesn't take into account other apps (e.g. Google Maps) updates
        locationRequest.setFastestInterval(locationIntervalMs);
        locationRequest.setInterval(locationIntervalMs);
        return locationRequest;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VisitLocationJobSchedulerLocationCallback)) return false;

        VisitLocationJobSchedulerLocationCallback that = (VisitLocationJobSchedulerLocationCallback) o;

        if (detectType != null ? !detectType.equals(that.detectType) : that.detectType != null)
            return false;
        if (visitType != null ? !visitType.equals(that.visitType) : that.visitType != null)
            return false;
        if (visitLocationProcessor != null ? !visitLocationProcessor.equals(that.visitLocationProcessor) : that.visitLocationProcessor != null)
            return false;
        return visitLocationRequestor != null ? visitLocationRequestor.equals(that.visitLocationRequestor) : that.visitLocationRequestor == null;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields with the usual 31 multiplier, which keeps hashCode
        // consistent with equals.
        int result = detectType != null ? detectType.hashCode() : 0;
        result = 31 * result + (visitType != null ? visitType.hashCode() : 0);
        result = 31 * result + (visitLocationProcessor != null ? visitLocationProcessor.hashCode() : 0);
        result = 31 * result + (visitLocationRequestor != null ? visitLocationRequestor.hashCode() : 0);
        return result;
    }

    @Override
    public void onLocationAvailability(LocationAvailability locationAvailability) {
        // Only a loss of availability is acted on; regaining it is ignored. Updates are stopped
        // before the job is finished.
        if (!locationAvailability.isLocationAvailable()) {
            TRACER.traceWarning("No location available, finishing job");

            visitLocationRequestor.stopLocationUpdates();
            visitLocationRequestor.finish();
        }
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // getLastLocation takes the newest location in the delivered batch and can be null.
        Location location = locationResult.getLastLocation();

        // Default to an unsuccessful attempt of trying to find an acceptable location
        VisitLocationUpdateResult result = VisitLocationUpdateResult.EMPTY_LOCATION;

        if (location == null) {
            TRACER.traceWarning("No location received");
            // will just be ignored below and treated as a failed location request
        } else {
            // Attempt to process the location
            result = visitLocationProcessor.processLocation(
                    new VisitLocationUpdate(location, visitLocationRequestor), detectType, visitType);
        }

        // The result's flag alone decides whether to stop, and this applies to the EMPTY_LOCATION
        // default too.
        if (result.stopVisitLocationUpdates) {
            // Successfully obtained a location.
            TRACER.trace("acceptable location");
            visitLocationRequestor.stopLocationUpdates();

            if (result != VisitLocationUpdateResult.TRIGGERED_VISIT) {
                // Don't finish the job service if it's run into an active visit.
                visitLocationRequestor.finish();
            }
        } else {
            // Updates stay active and the job stays open, waiting for a later callback.
            TRACER.trace("NO acceptable location");
        }
    }

    @Override
    public String toString() {
        // Appends the superclass string after the field values.
        return "VisitLocationJobSchedulerLocationCallback{" +
                "detectType='" + detectType + '\'' +
                ", visitType='" + visitType + '\'' +
                ", visitLocationProcessor=" + visitLocationProcessor +
                ", visitLocationRequestor=" + visitLocationRequestor +
                "} " + super.toString();
    }
}
