// Stand-in for io.privonor.sdk.internal.ResponseHandler of the Playtime SDK (not served): the
// answer of one Playtime backend request. Each callback only logs unless a caller overrides it.
package io.privonor.sdk.internal;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import io.privonor.core.net.NetworkError;
import unnamed.SdkLog;

public class ResponseHandler {

    public final Context context;

    public ResponseHandler(Context context) {
        this.context = context;
    }

    public void onError(NetworkError error) {
        SdkLog.warn("Playtime", "request failed: " + error.getMessage());
    }

    public void onArrayResponse(JSONArray response) {
        SdkLog.debug("Playtime", "array response");
    }

    public void onObjectResponse(JSONObject response) {
        SdkLog.debug("Playtime", "object response");
    }

    public void onStringResponse(String response) {
        SdkLog.debug("Playtime", "string response");
    }

    public void onByteResponse(byte[] response) {
        SdkLog.debug("Playtime", "byte response");
    }
}
