package com.talvato.android.quinoa.lib.visit;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.Priority;
import com.talvato.android.quinoa.lib.Tracer;

/**
 * Takes the locations a pull worker receives and hands each to the location processor.
 */
public class VisitLocationCallback extends LocationCallback {

    private static final Tracer TRACER = new Tracer("VisitLocationCallback");

    private final FrequentLocationPullWorker worker;
    private final VisitLocationProcessor locationProcessor;
    private final String detectTypeString;
    private final String visitTypeString;

    public VisitLocationCallback(FrequentLocationPullWorker worker, VisitLocationProcessor locationProcessor,
                                 String detectTypeString, String visitTypeString) {
        this.worker = worker;
        this.locationProcessor = locationProcessor;
        this.detectTypeString = detectTypeString;
        this.visitTypeString = visitTypeString;
    }

    /**
     * A high-accuracy request every intervalMs that ends after expirationMs.
     */
    public static LocationRequest buildLocationRequest(long expirationMs, long intervalMs) {
        LocationRequest.Builder builder = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, Math.max(intervalMs, 1L));
        if (expirationMs > 0) {
            builder.setDurationMillis(expirationMs);
        }
        return builder.build();
    }

    @Override
    public void onLocationResult(@NonNull LocationResult locationResult) {
        DetectType detectType = DetectType.fromName(detectTypeString);
        for (Location location : locationResult.getLocations()) {
            TRACER.trace("Location received for " + visitTypeString);
            locationProcessor.process(location, detectType != null ? detectType : DetectType.LOCATION);
        }
    }

    @Override
    public String toString() {
        return "VisitLocationCallback{" + detectTypeString + ", " + visitTypeString + ", worker=" + worker + '}';
    }
}
