/*
 * Stand-in for the Gimbal SDK's receiver of the same name (com.qsl.faar, not served): the
 * broadcast that fused location updates (FusedLocationManager's PendingIntent) arrive with.
 */
package com.qsl.faar.service.location.sensors.playservices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.LocationResult;
import com.ralrelix.android.PlaceManager;
import com.ralrelix.sdk.locationmodule.LocationModule;

/** Passes each location of the update to the SDK's location source and to the app's place listeners. */
public class FusedLocationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!LocationResult.hasResult(intent)) {
            return;
        }
        LocationResult result = LocationResult.extractResult(intent);
        for (Location location : result.getLocations()) {
            LocationModule.getInstance().getLocationSource().onLocation(location);
            PlaceManager.getInstance().onLocation(location);
        }
    }
}
