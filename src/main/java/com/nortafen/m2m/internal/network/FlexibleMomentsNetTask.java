package com.nortafen.m2m.internal.network;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

public class FlexibleMomentsNetTask extends PostNetworkTask {

    public FlexibleMomentsNetTask() {
        super();
        // Like CheckInNetTask, it sets checkEngagement; the payload is the same except that it
        // sends placement_id instead of place_id.
        this.checkEngagement = true;
        this.taskType = TaskType.FLEXIBLE_MOMENTS_AD;
    }

    @Override
    public String getBaseHost() {
        return "m2m-api.adserver.example";
    }

    @Override
    public String getEndpointPath() {
        return "/flexible-moment/ad";
    }

    public Location location;
    public String placementId;

    @Override
    public JSONObject addExtraFields(JSONObject parms) throws JSONException {
        Json.putLocation(parms, location);
        parms.put("placement_id", placementId);
        parms.put("pub_push", 0);
        parms.put("pub_link", 0);
        return parms;
    }
}
