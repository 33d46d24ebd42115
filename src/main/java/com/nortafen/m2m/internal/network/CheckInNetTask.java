package com.nortafen.m2m.internal.network;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckInNetTask extends PostNetworkTask {

    public CheckInNetTask() {
        super();
        // Only the check-in task and the flexible-moments task set checkEngagement.
        this.checkEngagement = true;
        this.taskType = TaskType.CHECKIN_AD;
    }

    public Location location;
    public String placeId;

    @Override
    public String getBaseHost() {
        return "m2m-api.adserver.example";
    }

    @Override
    public String getEndpointPath() {
        return "/advertiser/checkin";
    }

    @Override
    public JSONObject addExtraFields(JSONObject parms) throws JSONException {
        // A null location adds no coordinate fields at all; see Json.putLocation.
        Json.putLocation(parms, location);
        parms.put("place_id", placeId);
        // These are sent as numbers here, whereas AdvertiserDecisionNetTask sends the same keys as
        // the strings "0" and "1".
        parms.put("pub_push", 0);
        parms.put("pub_link", 0);
        return parms;
    }
}
