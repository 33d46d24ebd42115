package com.nortafen.m2mss.data.models;

import org.json.JSONObject;

/**
 * A store where products can be scanned, as the scan-locations request returns it.
 */
public class M2MScanLocation {
    private String id;
    private String name;
    private double latitude;
    private double longitude;
    private JSONObject json;

    public static M2MScanLocation fromJson(JSONObject json) {
        M2MScanLocation location = new M2MScanLocation();
        location.json = json;
        location.id = json.optString("id", "");
        location.name = json.optString("name", "");
        location.latitude = json.optDouble("lat", 0);
        location.longitude = json.optDouble("lon", 0);
        return location;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public JSONObject getKey() {
        return json;
    }
}
