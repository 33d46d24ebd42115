package com.nortafen.m2m.internal.network;

import com.nortafen.m2m.internal.data.UserLocation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationLogNetTask extends PostNetworkTask {

  @Override
  public String getBaseHost() {
    return "m2m-api.adserver.example";
  }

  @Override
  public String getEndpointPath() {
    return "/location/log";
  }

  public String locationRequestId;

  @Override
  public JSONObject addExtraFields(JSONObject parms) throws JSONException {
    JSONArray jAry = new JSONArray();

    // A null locations list throws a NullPointerException here; an empty list sends an empty
    // array.
    for (UserLocation and : locations) {
      JSONObject jDev = new JSONObject();
      Json.putUserLocation(jDev, and);
      jAry.put(jDev);
    }
    parms.put("locations", jAry);
    // Sends RequestID.get() rather than the locationRequestId field.
    parms.put("location_request_id", RequestID.get());
    return parms;
  }

  public ArrayList<UserLocation> locations;


  public String getLocationRequestId() {
    return locationRequestId;
  }

  public void setLocationRequestId(String locationRequestId) {
    this.locationRequestId = locationRequestId;
  }

}
