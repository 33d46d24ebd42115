package com.ralrelix.android;

import android.util.Log;

/**
 * Switches on the SDK's log of place events and of its status.
 */
public final class GimbalDebugger {

    private static final String TAG = "GimbalDebugger";
    private static volatile boolean placeLogging;
    private static volatile boolean statusLogging;

    private GimbalDebugger() {
    }

    public static void enablePlaceLogging() {
        placeLogging = true;
    }

    public static void enableStatusLogging() {
        statusLogging = true;
    }

    static void logPlace(String event, Visit visit) {
        if (placeLogging) {
            Log.d(TAG, event + " " + visit.getVisitID() + " at "
                    + (visit.getPlace() != null ? visit.getPlace().getIdentifier() : null));
        }
    }

    static void logStatus(String status) {
        if (statusLogging) {
            Log.d(TAG, "Gimbal " + status);
        }
    }
}
