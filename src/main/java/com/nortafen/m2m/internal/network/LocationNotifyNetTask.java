package com.nortafen.m2m.internal.network;

import com.nortafen.m2m.internal.data.UserLocation;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationNotifyNetTask extends PostNetworkTask {

  @Override
  public String getBaseHost() {
    return "m2m-api.adserver.example";
  }

  @Override
  public String getEndpointPath() {
    return "/location/notify";
  }

  public String locationId;
  public UserLocation userLocation;
  public boolean isGeofenceLocation;

  @Override
  public JSONObject addExtraFields(JSONObject parms) throws JSONException {
    Json.putUserLocation(parms, userLocation);
    parms.put("location_id", locationId);
    parms.put("location_request_id", RequestID.get());
    if(isGeofenceLocation) {
      // The key is sent only when the flag is true; a false flag is never written to the request.
      parms.put("isGeofenceLocLatLong", true);
    }
    return parms;
  }

}
