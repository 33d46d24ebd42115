/*
 * Stand-in for the Gimbal SDK's receiver of the same name (com.qsl.faar, not served): the
 * broadcast that geofence events (GeofenceManager's PendingIntent) arrive with.
 */
package com.qsl.faar.service.location.sensors.playservices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.GeofencingEvent;
import com.ralrelix.android.PlaceManager;
import com.ralrelix.sdk.location.GeofenceManager;
import com.ralrelix.sdk.locationmodule.LocationModule;

/** An error goes to GeofenceManager's status handling; a transition's location to the location source and the app's place listeners. */
public class GeofenceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event == null) {
            return;
        }
        if (event.hasError()) {
            if (GeofenceManager.getInstance() != null) {
                GeofenceManager.getInstance().handleStatusCode(event.getErrorCode());
            }
            return;
        }
        Location location = event.getTriggeringLocation();
        if (location != null) {
            LocationModule.getInstance().getLocationSource().onLocation(location);
            PlaceManager.getInstance().onLocation(location);
        }
    }
}
