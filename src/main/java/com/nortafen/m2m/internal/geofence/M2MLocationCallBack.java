/*
 * Receives location results from Google Play services' location API, takes the newest fix, logs
 * it, wraps it as a UserLocation and passes it to the LocationUpdatedHandler of the
 * LocationManager singleton. The handler is read once, in the constructor, so a handler that
 * LocationManager replaces later is not seen by an existing callback. A null fix is only logged.
 */
package com.nortafen.m2m.internal.geofence;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.log.Log;

public class M2MLocationCallBack extends LocationCallback {

    public static final String TAG = "inmarket." +  M2MLocationCallBack.class.getSimpleName();

    public Context context;
    public LocationManager locationManager;

    public LocationUpdatedHandler locationUpdatedHandler;

    public M2MLocationCallBack(Context aContext) {
        context = aContext;
        locationManager = LocationManager.getInstance(aContext);
        locationUpdatedHandler = locationManager.locationUpdatedHandler;
    }

    /**
     * Availability changes go to the base class only; no state is touched.
     */
    @Override
    public void onLocationAvailability(LocationAvailability locationAvailability) {
        super.onLocationAvailability(locationAvailability);
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);

        // getLastLocation returns the newest of the fixes in the result; any earlier fixes are not
        // processed.
        Location location = locationResult.getLastLocation();
        this.handleLocation(location);
    }

    public void handleLocation(Location location) {
        if (location != null) {
            final String l = location.getLatitude()+","+location.getLongitude()+"; acc:"+location.getAccuracy();
            locationManager.writeLog("Location Update had LocationResult " + l);

            Log.internal.debug(TAG,"Location Update had LocationResult " + l);
            UserLocation loc = new UserLocation((location));

            Log.internal.verbose(TAG, "about to call locationUpdateHandler at location lat/lon "
                    + location.getLatitude() + "," + location.getLongitude());
            // Calling run rather than start executes dispatchLocation on the current thread, so
            // onLocationChange2 finishes before handleLocation returns.
            new Thread(()-> this.dispatchLocation(loc)).run();
        } else  {
            Log.internal.debug(TAG,"Google lied.  We don't actually have a location result.");
            locationManager.writeLog("Location Update - Google lied.  We don't actually have a location result.");
        }
    }

    /**
     * Forwards to the handler captured in the constructor; the handler's own synchronization
     * orders concurrent calls.
     */
    public final void dispatchLocation(UserLocation loc) {
        Log.internal.verbose(TAG, "calling locationUpdatedHandler onLocationChange "
                + locationUpdatedHandler);
        locationUpdatedHandler.onLocationChange2(loc);

    }
}
