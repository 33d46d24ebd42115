/*
 * Runs a one-shot location pull to verify data collection. The constructor registers this object
 * as the callback's listener. triggerLocationPulling then starts a balanced-power request on the
 * shared VerificationLocationCallback, with a one-second interval and a one-minute expiration.
 * When the callback reports back, a found location triggers a fake visit. Both a result and
 * unavailability then stop monitoring through cleanup, so each pull ends at its first outcome. The
 * duration getters and the verification builder are overridable so tests can change timing and
 * verification.
 */
package com.talvato.android.quinoa.lib.verification;

import com.google.android.gms.location.LocationRequest;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.TimeConstants;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.playservices.location.ILocationClientHandler;
import com.talvato.android.quinoa.lib.testing.DataCollectionVerification;
import com.talvato.android.quinoa.lib.testing.DataCollectionVerificationBuilder;

import androidx.annotation.VisibleForTesting;

public class VerificationLocationPuller implements ILocationPullerCallback {
    private static final Tracer TRACER = new Tracer("VerificationLocationPuller");
    /**
     * One minute in milliseconds, as computed by TimeConstants; it ends the request if no update
     * arrives.
     */
    private final long locRequestExpirationMs = TimeConstants.MINUTE.numMs(1L);
    private final long locRequestIntervalMs = TimeConstants.SECOND.numMs(1L);
    private final QuinoaContext quinoaContext;
    private final ILocationClientHandler locationClientHandler;
    private final VerificationLocationCallback locationCallback;

    public VerificationLocationPuller(final QuinoaContext context, final ILocationClientHandler locationClientHandler, final VerificationLocationCallback locationCallback) {
        this.quinoaContext = context;
        this.locationClientHandler = locationClientHandler;
        this.locationCallback = locationCallback;
        // Must run before triggerLocationPulling, since the callback forwards every outcome to
        // this listener.
        this.locationCallback.setVerificationLocationPullerCallback(this);
    }

    public void cleanup() {
        TRACER.trace("cleanup");
        // Stops updates for the same callback instance that was passed to startMonitoringLocation,
        // so that instance must not be replaced.
        locationClientHandler.stopMonitoringLocation(quinoaContext, locationCallback);
    }

    //<editor-fold desc="Can mock methods">
    @VisibleForTesting
    public DataCollectionVerification getDataCollectionVerification() {
        return DataCollectionVerificationBuilder.build(quinoaContext);
    }

    @VisibleForTesting
    public long getLocRequestExpirationMs() {
        return locRequestExpirationMs;
    }

    @VisibleForTesting
    public long getLocRequestIntervalMs() {
        return locRequestIntervalMs;
    }
    //</editor-fold>

    //<editor-fold desc="Public methods">
    @Override
    public void onLocationResult(boolean locationInDb) {
        // True exactly when the callback saw a non-null last location.
        if (locationInDb) {
            final DataCollectionVerification verification = getDataCollectionVerification();
            verification.triggerFakeVisit();
        }

        // Runs whether or not a location was found, so a single result ends monitoring.
        cleanup();
    }

    @Override
    public void onLocationUnavailability() {
        cleanup();
    }

    public void triggerLocationPulling() {
        // The values are read through the getters, not the fields, so test overrides take effect.
        final long locRequestExpirationMs = getLocRequestExpirationMs();
        final long locRequestIntervalMs = getLocRequestIntervalMs();
        final LocationRequest locRequest = LocationRequest.create();
        locRequest.setExpirationDuration(locRequestExpirationMs);
        locRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // Fastest and normal interval are both one second, so updates are requested at a steady
        // rate.
        locRequest.setFastestInterval(locRequestIntervalMs);
        locRequest.setInterval(locRequestIntervalMs);

        locationClientHandler.startMonitoringLocation(quinoaContext, locRequest, locationCallback, null);
    }
    //</editor-fold>

}
