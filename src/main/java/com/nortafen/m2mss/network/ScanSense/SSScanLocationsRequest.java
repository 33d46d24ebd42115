package com.nortafen.m2mss.network.ScanSense;

import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.network.Json;
import com.nortafen.m2m.internal.network.PostNetworkTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks for the stores near the user where products can be scanned ("locations"), or, with a
 * location id, for the products that can be scanned there ("products").
 */
public class SSScanLocationsRequest extends PostNetworkTask {

    public final UserLocation userLocation;
    public final String locationId;
    public JSONArray locations = new JSONArray();
    public JSONArray products = new JSONArray();

    public SSScanLocationsRequest(UserLocation userLocation, String locationId) {
        super();
        this.userLocation = userLocation;
        this.locationId = locationId;
    }

    @Override
    public String getBaseHost() {
        return "m2m-api.adserver.example";
    }

    @Override
    public String getEndpointPath() {
        return locationId == null ? "/scansense/locations" : "/scansense/products";
    }

    @Override
    public void onDataParsed(JSONObject data) throws JSONException {
        if (data.has("locations")) {
            locations = data.getJSONArray("locations");
        }
        if (data.has("products")) {
            products = data.getJSONArray("products");
        }
    }

    @Override
    public JSONObject addExtraFields(JSONObject parms) throws JSONException {
        if (userLocation != null) {
            Json.putUserLocation(parms, userLocation);
        }
        if (locationId != null) {
            parms.put("location_id", locationId);
        }
        return parms;
    }
}
