package com.nortafen.m2m.internal.network;

import com.nortafen.m2m.internal.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceLogEventNetTask extends PostNetworkTask {

    @Override
    public String getBaseHost() {
        return "m2m-api.adserver.example";
    }

    @Override
    public String getEndpointPath() {
        return "/device-log/event";
    }

    /**
     * These are the event_name values, and every one of them carries the "e2_" prefix.
     */
    public static final String EVENT_RECEIVED = "e2_received";
    public static final String EVENT_PRELOADED = "e2_preloaded";
    public static final String EVENT_SHOWN = "e2_shown";
    public static final String EVENT_DISMISS = "e2_dismiss";
    public static final String EVENT_REMOVE_ACTIVITY = "e2_remove_activity";
    public static final String EVENT_UNLOAD = "e2_unload";
    public static final String EVENT_NO_AD = "e2_no_ad";

    public static final String AD_TYPE_FLEXIBLE_MOMENTS = "FLEXIBLE_MOMENTS_AD";


    public String adType;
    public String eventName;
    public String impressionId;

    public static final boolean DEBUG_LOG = false;
    public static final String TAG = "adsdk." + DeviceLogEventNetTask.class.getSimpleName();

    @Override
    public JSONObject addExtraFields(JSONObject parms) throws JSONException {
        parms.put("ad_type", this.adType);
        parms.put("event_name", this.eventName);
        parms.put("impression_id", this.impressionId);
        // This branch runs only if a subclass overrides isDebugLogging, since DEBUG_LOG is false.
        if(isDebugLogging()) {
            Log.verbose(TAG, "DeviceLogEventNetTask Parms - " + parms);
        }
	// Returns null instead of parms, even though parms has already been filled in place.
	return null;
    }

    public boolean isDebugLogging() {
        return DEBUG_LOG;
    }
}
