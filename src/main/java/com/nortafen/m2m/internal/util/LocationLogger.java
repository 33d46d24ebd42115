package com.nortafen.m2m.internal.util;

import android.content.Context;

import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.log.Log;

/**
 * Logs each new location the location manager takes, one line per fix.
 */
public class LocationLogger {

    public static final String TAG = "inmarket." + LocationLogger.class.getSimpleName();
    public static LocationLogger instance;

    public final Context context;

    public LocationLogger(Context context) {
        this.context = context;
    }

    public static synchronized LocationLogger getInstance(Context context) {
        if (instance == null) {
            instance = new LocationLogger(context.getApplicationContext());
        }
        return instance;
    }

    public void logLocation(UserLocation location) {
        Log.debugLog.info(TAG, "location " + location.getLatitude() + "," + location.getLongitude()
                + " accuracy " + location.getAccuracy());
    }
}
