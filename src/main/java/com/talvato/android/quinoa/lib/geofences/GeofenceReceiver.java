package com.talvato.android.quinoa.lib.geofences;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.talvato.android.quinoa.lib.BaseAsyncReceiver;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.visit.VisitDetectorBuilder;

/**
 * Receives the fence transitions of every fence the SDK registers. Leaving a fence counts as a
 * departure for the visit detector.
 */
public class GeofenceReceiver extends BaseAsyncReceiver {

    public GeofenceReceiver() {
        super(GeofenceReceiver.class.getSimpleName());
    }

    @Override
    public void receiveAsync(Context context, @NonNull Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event == null || event.hasError()) {
            tracer.traceWarning("Geofence event with error: " + (event != null ? event.getErrorCode() : "none"));
            return;
        }
        if (event.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_EXIT) {
            tracer.trace("Geofence exit");
            VisitDetectorBuilder.build(new QuinoaContext(context)).departureUpdate("geofence", event.getTriggeringLocation());
        }
    }
}
