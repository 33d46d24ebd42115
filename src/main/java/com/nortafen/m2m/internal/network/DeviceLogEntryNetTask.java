package com.nortafen.m2m.internal.network;

import com.nortafen.m2m.internal.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceLogEntryNetTask extends PostNetworkTask {

    @Override
    public String getBaseHost() {
        return "m2m-api.adserver.example";
    }

    @Override
    public String getEndpointPath() {
        return "/device-log/entry";
    }

    /**
     * The constant name and the string value both keep the "unknow" spelling, so logs and any
     * matching code use it as written.
     */
    public static final String UNKNOW_EVENT_PLACEHOLDER = "unknow-event";

    public static final String UNINITIALIZED = "uninitialized";
    public static final String LOCATION_MANAGER = "location-manager";
    public static final String GEO_REGION_ENTRY = "geo-region-entry";
    public static final String GEO_DWELL = "geo-dwell";
    public static final String GEO_REGION_EXIT = "geo-region-exit";
    public static final String LOG = "log";
    public static final String BLE = "ble";
    public static final String UNOBTAINABLE = "unobtainable";
    public static final String RESTORED = "restored";
    public static final String REGION_ENTRY = "region-entry";
    public static final String REGION_EXIT = "region-exit";
    public static final String BEACON_PERIODIC_TASKS = "beacon-periodic-tasks";
    public static final String FERAL_BEACONS_SEEN = "feral-beacons-seen";
    public static final String STATE_CHANGE = "state-change";

    /**
     * The values are 1 and 4; the value 2 is not used by either flag.
     */
    public static final int FLAG_BIG_DATA = 1;
    public static final int FLAG_FILE_LOG_ONLY = 1 << 2;

    public String type;

    public String data;

    // bit set of FLAG_* values
    public int flags;

    public static final boolean DEBUG_LOGGING = false;
    public static final String TAG = "adsdk." + DeviceLogEntryNetTask.class.getSimpleName();

    @Override
    public JSONObject addExtraFields(JSONObject parms) throws JSONException {
        parms.put("type", this.type);
        // With FLAG_BIG_DATA set, the payload goes under "big_data" instead of "data"; exactly one
        // of the two keys is ever written.
        String dataKey = (flags & FLAG_BIG_DATA)!= 0 ? "big_data" : "data";
        parms.put(dataKey, this.data);
        if ((flags & FLAG_FILE_LOG_ONLY)!= 0) {
            // This key is only written when the flag is set; it is never sent as 0.
            parms.put("file_log_only", String.valueOf(1));
        }
        // DEBUG_LOGGING is a compile-time false, so this branch runs only if a subclass overrides
        // isDebugLogging.
        if(isDebugLogging()) {
            Log.verbose(TAG, "DeviceLogEntryNetTask Parms - " + parms);
        }
        // Returns null instead of parms, even though parms has already been filled in place.
        return null;
    }

    public boolean isDebugLogging() {
        return DEBUG_LOGGING;
    }

}
