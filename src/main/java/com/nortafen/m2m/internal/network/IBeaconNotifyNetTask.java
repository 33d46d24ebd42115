package com.nortafen.m2m.internal.network;

import android.location.Location;

import com.nortafen.m2m.internal.data.IBeacon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the server of iBeacons seen: ours at /i-beacon/notify, feral ones (isWild) at
 * /i-beacon/notify-wild, with the device location when one is known.
 */
public class IBeaconNotifyNetTask extends PostNetworkTask {
    public List<IBeacon> ibeacons = new ArrayList<>();
    public Location location;
    public boolean isWild = false;

    @Override
    public String getBaseHost() {
        return "m2m-api.adserver.example";
    }

    @Override
    public String getEndpointPath() {
        return isWild ? "/i-beacon/notify-wild" : "/i-beacon/notify";
    }

    @Override
    public JSONObject addExtraFields(JSONObject parms) throws JSONException {
        return postBody(parms);
    }

    public JSONObject postBody(JSONObject body) throws JSONException {
        if (location != null) {
            Json.putLocation(body, location);
        }
        JSONArray beacons = new JSONArray();
        for (IBeacon ibeacon : ibeacons) {
            JSONObject json = new JSONObject();
            json.put(IBeacon.Field.proximity_uuid.name(), ibeacon.getProximityUuid());
            json.put(IBeacon.Field.major.name(), ibeacon.getMajor());
            json.put(IBeacon.Field.minor.name(), ibeacon.getMinor());
            json.put("rssi", ibeacon.getRssi());
            json.put("tx_power", ibeacon.getTxPower());
            json.put("mac_address", ibeacon.getMacAddress());
            json.put("count", ibeacon.getCount());
            beacons.put(json);
        }
        body.put("ibeacons", beacons);
        return body;
    }

    /** Whether the reply carried a sniff-and-tell action block. */
    public boolean isHasSATActionBlock() {
        return isSniffAndTell();
    }
}
