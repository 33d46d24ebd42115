/*
 * Static entry point for the scan feature. Starting a scan first registers the caller's listener
 * with the shared scan state. It then either asks the request manager for a scan or, when location
 * is not permitted, requests fine and coarse location permission with code 107. The activity's
 * permission result must be handed to handlePermissionResult: a grant starts the scan, and a
 * refusal reports error -12 to the listener. Initialization passes the context and app ID to the
 * beacon monitor, and getApplicationContext depends on that state.
 */
package com.nortafen.m2mss;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.nortafen.m2m.M2MBeaconMonitor;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2mss.data.M2MScanState;
import com.nortafen.m2mss.manager.M2MScanManager;
import com.nortafen.m2mss.manager.M2MScanRequestManager;
import com.nortafen.m2mss.view.M2MSSActivity;

import org.json.JSONObject;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class M2MScanSense {

    public static final int LOCATION_REQUEST_CODE = 107;

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private M2MScanSense() {
    }

    public static void dismissScanner() {
        M2MSSActivity.runDismissCallback();
    }

    /**
     * Throws if the shared state holds no app context yet, meaning initialization has not run.
     */
    public static Context getApplicationContext() {
        Context context = State.getInstance().getAppContext();
        if (context != null) {
            return context;
        }
        throw new RuntimeException("initApplication() must be called first.");
    }

    /**
     * Registers the listener before the request, so callbacks from the request can reach it; no
     * permission check happens here.
     */
    public static void startScanForLocation(String locationId, M2MScanListenerInterface ssListener) {
        registerListener(ssListener);
        M2MScanRequestManager.requestScanForLocation(locationId);
    }

    public static void startScan(Activity activity, M2MScanListenerInterface ssListener) {
        registerListener(ssListener);
        if (M2MBeaconMonitor.isLocationPermitted()) {
            M2MScanRequestManager.requestScan();
        } else if (activity != null) {
            requestLocationPermission(activity);
        }
    }

    public static void initialize(Context context, String appID) {
        M2MBeaconMonitor.initApplication2(context, appID);
    }

    public static void initializeWithUserId(Context context, String appID, String customerId) {
        // The user ID is set before the beacon monitor is initialized; a null ID is ignored.
        setPublisherUserId(customerId);
        M2MBeaconMonitor.initApplication2(context, appID);
    }

    public static boolean handlePermissionResult(int requestCode, String permissions[], int[] grantResults) {

        switch (requestCode) {
            case LOCATION_REQUEST_CODE: {


                // Only the first grant result is checked, which matches fine location, the first
                // permission in the request.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted
                    M2MScanRequestManager.requestScan();
                } else {
                    M2MError error = new M2MError(-12, "No Locations Permission");
                    Log.debugLog.debug("inmarket.M2M", "Error:" + error.toJson().toString());
                    // The refusal goes to the shared listener's onError, not to a return value
                    // alone.
                    M2MScanState.getInstance().getListener().onError(error.getDetails());
                    return false;
                }

                return true;
            }
        }

        // Any other request code returns false, so the caller can handle that result itself.
        return false;
    }

    public static void registerListener(M2MScanListenerInterface m2mSSListener) {
        M2MScanState.getInstance().getListener().register(m2mSSListener);
    }

    public static void requestLocationPermission(Activity activity) {
        // Only fine location is checked; if it is already granted, no request is made and no scan
        // is started from here.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQUEST_CODE);
        }
    }

    public static void setPublisherUserId(String customerId) {
        if (customerId != null) {
            M2MBeaconMonitor.setPublisherUserId(customerId);
        }
    }

    public static void startScanWithProduct(Activity activity, JSONObject location, JSONObject product) {
        M2MScanManager.startProductScan(activity, location, product);
    }

    public static void unregisterListener(M2MScanListenerInterface m2mSSListener) {
        M2MScanState.getInstance().getListener().unregister(m2mSSListener);
    }

}
