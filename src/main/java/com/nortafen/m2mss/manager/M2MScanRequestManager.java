package com.nortafen.m2mss.manager;

import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.geofence.LocationManagerState;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.m2mss.data.M2MScanState;
import com.nortafen.m2mss.network.ScanSense.SSScanLocationsRequest;

/**
 * Sends the scan requests and hands their answers to the scan listeners: the scan locations near
 * the user, or the products of one location; a failed request reaches them through onError.
 */
public class M2MScanRequestManager {

    private M2MScanRequestManager() {
    }

    public static void requestScan() {
        request(null);
    }

    public static void requestScanForLocation(String locationId) {
        request(locationId);
    }

    private static void request(final String locationId) {
        final SSScanLocationsRequest request = new SSScanLocationsRequest(
                LocationManagerState.getInstance(State.getInstance().getAppContext()).getLastUserLocation(), locationId);
        request.setSuccessListener(() -> {
            if (locationId == null) {
                M2MScanState.getInstance().getScanListener().onAvailableScanLocations(request.locations);
            } else {
                M2MScanState.getInstance().getScanListener().onAvailableProducts(locationId, request.products);
            }
        });
        request.setErrorListener(error -> M2MScanState.getInstance().getListener().onError(error.getDetails()));
        ExecutorUtil.executeNetworkTask(request);
    }
}
