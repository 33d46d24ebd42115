package com.nortafen.m2mss.data;

import com.nortafen.m2m.M2MListenerInterface;
import com.nortafen.m2m.internal.M2MListenerManager;
import com.nortafen.m2mss.M2MScanListenerInterface;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Passes each scan callback on to every registered listener that is a scan listener; the other
 * callbacks go to all of them, as M2MListenerManager does.
 */
public class M2MScanListenerManager extends M2MListenerManager implements M2MScanListenerInterface {

    @Override
    public void didShowScanner() {
        for (M2MListenerInterface l : listeners) {
            if (l instanceof M2MScanListenerInterface) ((M2MScanListenerInterface) l).didShowScanner();
        }
    }

    @Override
    public void onAvailableProducts(String locationID, JSONArray products) {
        for (M2MListenerInterface l : listeners) {
            if (l instanceof M2MScanListenerInterface) ((M2MScanListenerInterface) l).onAvailableProducts(locationID, products);
        }
    }

    @Override
    public void onAvailableScanLocations(JSONArray locations) {
        for (M2MListenerInterface l : listeners) {
            if (l instanceof M2MScanListenerInterface) ((M2MScanListenerInterface) l).onAvailableScanLocations(locations);
        }
    }

    @Override
    public void onFailedScan(String locationID, JSONObject product, JSONObject error) {
        for (M2MListenerInterface l : listeners) {
            if (l instanceof M2MScanListenerInterface) ((M2MScanListenerInterface) l).onFailedScan(locationID, product, error);
        }
    }

    @Override
    public void onScanSenseDismissed() {
        for (M2MListenerInterface l : listeners) {
            if (l instanceof M2MScanListenerInterface) ((M2MScanListenerInterface) l).onScanSenseDismissed();
        }
    }

    @Override
    public void onSuccessfulScan(String locationID, JSONObject product) {
        for (M2MListenerInterface l : listeners) {
            if (l instanceof M2MScanListenerInterface) ((M2MScanListenerInterface) l).onSuccessfulScan(locationID, product);
        }
    }
}
