package com.nortafen.m2m.internal.network;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchPreparedAd extends PostNetworkTask {

    @Override
    public String getBaseHost() {
        return "m2m-api.adserver.example";
    }

    @Override
    public String getEndpointPath() {
        return "/flexible-moment/fetch-prepared-ad";
    }

    public String instId;
    public String instSign;
    public String pushId;

    public FetchPreparedAd() {
        super();
        // This task type is SERVER_PUSH_AD, while the other ad tasks use MOMENTS_AD, CHECKIN_AD or
        // FLEXIBLE_MOMENTS_AD.
        this.taskType = TaskType.SERVER_PUSH_AD;
    }


    @Override
    public JSONObject addExtraFields(JSONObject parms) throws JSONException {
        parms.put("inst_id", instId);
        parms.put("inst_sign", instSign);
        // Sends "300" under this key, where DeviceInitNetTask sends "415".
        parms.put("m2m_rels", "300");
        parms.put("inm_push_id", pushId);
        return parms;
    }


}
