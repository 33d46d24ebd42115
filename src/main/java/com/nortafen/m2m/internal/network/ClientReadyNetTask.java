package com.nortafen.m2m.internal.network;

import com.nortafen.m2m.internal.data.UserLocation;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientReadyNetTask extends PostNetworkTask {

  public UserLocation userLocation;
  public String impressionId;

  @Override
  public String getBaseHost() {
    return "m2m-api.adserver.example";
  }

  @Override
  public String getEndpointPath() {
    return "/advertiser/client-ready";
  }

  @Override
  public JSONObject addExtraFields(JSONObject parms) throws JSONException {
    // A null userLocation leaves out the coordinate and battery fields.
    Json.putUserLocation(parms, userLocation);
    // The key is "m2m_impr_id", not the "impression_id" key the other tasks use.
    parms.put("m2m_impr_id", impressionId);
    return parms;
  }
}
