package com.nortafen.m2m.internal.network;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvertiserDecisionNetTask extends PostNetworkTask {

  @Override
  public String getBaseHost() {
    // All the tasks in this package point at this same host and differ only in their endpoint
    // path.
    return "m2m-api.adserver.example";
  }

  @Override
  public String getEndpointPath() {
    return "/advertiser/decision";
  }

  public boolean adPush;
  public boolean pubPush;
  public boolean pubLink;

  public String impressionId;


  public AdvertiserDecisionNetTask() {
    super();
    this.taskType = TaskType.MOMENTS_AD;
  }

  @Override
  public JSONObject addExtraFields(JSONObject parms) throws JSONException {
    // The flags are sent as the strings "1" and "0", not as JSON numbers or booleans.
    parms.put("ad_push",       String.valueOf(adPush ? 1 : 0));
    parms.put("pub_push",       String.valueOf(pubPush ? 1 : 0));
    parms.put("pub_link",       String.valueOf(pubLink ? 1 : 0));
    // If impressionId is null, JSONObject.put removes the key, so the field is left out of the
    // request.
    parms.put("impression_id",  impressionId);
    return parms;
  }

}
