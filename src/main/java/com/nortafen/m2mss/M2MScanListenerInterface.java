/*
 * Scanner event listener built on the base M2M listener, with callbacks for scanner shown,
 * products and scan locations offered, per-location successful or failed scans, and dismissal.
 */
package com.nortafen.m2mss;

import com.nortafen.m2m.M2MListenerInterface;

import org.json.JSONArray;
import org.json.JSONObject;

public interface M2MScanListenerInterface extends M2MListenerInterface {
    void didShowScanner();

    void onAvailableProducts(String locationID, JSONArray products);

    void onAvailableScanLocations(JSONArray locations);

    void onFailedScan(String locationID, JSONObject product, JSONObject error);

    void onScanSenseDismissed();

    void onSuccessfulScan(String locationID, JSONObject product);
}
