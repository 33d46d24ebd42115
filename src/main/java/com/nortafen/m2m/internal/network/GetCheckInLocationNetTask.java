package com.nortafen.m2m.internal.network;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCheckInLocationNetTask extends PostNetworkTask {

  @Override
  public String getBaseHost() {
    return "m2m-api.adserver.example";
  }

  @Override
  public String getEndpointPath() {
    return "/location/check-in-available";
  }

  public Location location;

  @Override
  public JSONObject addExtraFields(JSONObject parms) throws JSONException {
    parms.put("pub_push", 0);
    parms.put("pub_link", 0);
    Json.putLocation(parms, this.location);
    // A request id is sent here, the same as in the other location tasks in this package.
    parms.put("location_request_id", RequestID.get());
    return parms;
  }
}
