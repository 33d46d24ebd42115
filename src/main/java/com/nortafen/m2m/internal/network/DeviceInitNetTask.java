package com.nortafen.m2m.internal.network;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInitNetTask extends PostNetworkTask {

  @Override
  public String getBaseHost() {
    return "m2m-api.adserver.example";
  }

  @Override
  public String getEndpointPath() {
    return "/device/init";
  }

  public String instId;
  public String instSign;
  public String env;
  public String pushToken;
  public String bundleId;

  @Override
  public JSONObject addExtraFields(JSONObject parms) throws JSONException {
    parms.put("inst_id", instId);
    parms.put("inst_sign", instSign);
    // This is a fixed value; FetchPreparedAd sends "300" under the same key.
    parms.put("m2m_rels", "415");
    parms.put("env", env);
    parms.put("push_token", pushToken);
    parms.put("bundle_id", bundleId);
    return parms;
  }
}
