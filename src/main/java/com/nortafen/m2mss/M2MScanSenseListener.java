/*
 * Default scanner listener that extends the base M2M listener and only logs each event under the
 * "inmarket.M2M" tag. Shown, failed, dismissed and successful scans log at debug level, while
 * product and location lists log at verbose level.
 */
package com.nortafen.m2mss;

import com.nortafen.m2m.M2MListener;
import com.nortafen.m2m.internal.log.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class M2MScanSenseListener extends M2MListener implements M2MScanListenerInterface {

    public static String logTag = "inmarket." + M2MScanSenseListener.class.getSimpleName();

    public void didShowScanner() {
        Log.debugLog.debug("inmarket.M2M", "Showing Scanner ");
    }

    public void onAvailableProducts(String m2mLocationID, JSONArray products) {
        // Calls toString on products, so a null array throws here.
        Log.verbose("inmarket.M2M", "Available Products: " + products.toString());
    }

    public void onAvailableScanLocations(JSONArray locations) {
        Log.verbose("inmarket.M2M", "Available Scan Locations: " + locations.toString());
    }

    public void onFailedScan(String m2MLocationID, JSONObject product, JSONObject error) {
        // Both error and product are converted to strings, so either being null throws.
        Log.debugLog.debug("inmarket.M2M", "Failed Scanning error: " + error.toString() + " for: " + product.toString());
    }

    public void onScanSenseDismissed() {
        Log.debugLog.debug("inmarket.M2M", "ScanSense Dismissed");
    }

    public void onSuccessfulScan(String m2MLocationID, JSONObject m2mScannerResultObject) {
        // The whole result object is logged as its JSON string.
        Log.debugLog.debug("inmarket.M2M", "Successfully scanned " + m2mScannerResultObject.toString());
    }
}
