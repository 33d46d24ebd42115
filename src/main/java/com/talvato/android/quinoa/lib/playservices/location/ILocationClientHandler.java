package com.talvato.android.quinoa.lib.playservices.location;

import android.app.PendingIntent;
import android.os.Looper;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.talvato.android.quinoa.lib.QuinoaContext;

/**
 * Starts and stops location updates, either delivered to a PendingIntent (the visit location
 * service) or to a callback on a looper.
 */
public interface ILocationClientHandler {

    void startMonitoringLocation(QuinoaContext context, String detectTypeKey, String visitTypeKey,
                                 long expirationMillis, long intervalMillis);

    void startMonitoringLocation(QuinoaContext context, LocationRequest locationRequest,
                                 PendingIntent pendingIntent);

    void stopMonitoringLocation(QuinoaContext context, PendingIntent pendingIntent);

    void startMonitoringLocation(QuinoaContext context, LocationRequest locationRequest,
                                 LocationCallback locationCallback, Looper looper);

    void stopMonitoringLocation(QuinoaContext context, LocationCallback locationCallback);
}
