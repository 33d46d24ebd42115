/*
 * Receives fused-location callbacks for a verification pull and reports each outcome to an
 * ILocationPullerCallback. If location becomes unavailable, it traces an error, shows a
 * notification and tells the listener. If a location result arrives, it traces whether a last
 * location was present and passes only that yes/no answer on. The listener must be set through the
 * setter before either callback fires, because both callbacks call it without a null check.
 */
package com.talvato.android.quinoa.lib.verification;

import android.location.Location;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.testing.DataCollectionVerification;
import com.talvato.android.quinoa.lib.testing.DataCollectionVerificationBuilder;

import androidx.annotation.VisibleForTesting;

public class VerificationLocationCallback extends LocationCallback {
    private static final Tracer TRACER = new Tracer("VerificationLocationCallback");
    /**
     * Not final: VerificationLocationPuller's constructor receives this callback and then
     * registers itself here, so the two objects refer to each other.
     */
    private ILocationPullerCallback locationPullerCallback;
    private final QuinoaContext quinoaContext;

    public VerificationLocationCallback(final QuinoaContext quinoaContext) {
        this.quinoaContext = quinoaContext;
    }

    //<editor-fold desc="Transparent methods">
    public void doActionOnLocationAvailability(final boolean available) {
        // Only the unavailable case acts; a report that location is available again is ignored.
        if (!available) {
            TRACER.traceError(new RuntimeException("Location services not available. Please check location settings."));

            getDataCollectionVerification().showNotification("Location services not available. Please check location settings.", false);
            // The puller responds by stopping location monitoring, so no further callbacks are
            // expected after this.
            locationPullerCallback.onLocationUnavailability();
        }
    }

    //</editor-fold>

    //<editor-fold desc="Can mock methods">
    @VisibleForTesting
    public DataCollectionVerification getDataCollectionVerification() {
        // Builds a new verification object on every call; tests can override this.
        return DataCollectionVerificationBuilder.build(quinoaContext);
    }
    //</editor-fold>

    //<editor-fold desc="Callbacks">
    @Override
    public void onLocationAvailability(LocationAvailability locationAvailability) {
        doActionOnLocationAvailability(locationAvailability.isLocationAvailable());
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // getLastLocation gives the newest location in the batch, or null when the batch has none.
        final Location location = locationResult.getLastLocation();
        if(location == null) {
            TRACER.traceError(new RuntimeException("No location received, either location pull timeout or no cached location available."));
        } else {
            TRACER.trace("Location found");
        }
        // Only whether a location arrived is passed on, never the location itself; true makes the
        // puller trigger a fake visit.
        locationPullerCallback.onLocationResult(location != null);
    }
    //</editor-fold>

    //<editor-fold desc="Setters">
    public void setVerificationLocationPullerCallback(ILocationPullerCallback locationPullerCallback) {
        this.locationPullerCallback = locationPullerCallback;
    }
    //</editor-fold>
}
