// Stand-in for com.tapjoy.Tapjoy of the Tapjoy offer-wall SDK (not served). connect checks its
// arguments as the SDK does (a context and an SDK key are required) and reports success; there is
// no server to reach.
package com.tapjoy;

import android.content.Context;
import java.util.Hashtable;

public class Tapjoy {
    private static boolean connected;
    private static String userId;

    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> connectFlags, TJConnectListener listener) {
        if (context == null || sdkKey == null || sdkKey.isEmpty()) {
            connected = false;
            if (listener != null) listener.onConnectFailure(0, context == null ? "Context is null" : "SDK key is empty");
            return false;
        }
        Object user = connectFlags != null ? connectFlags.get("TJC_OPTION_USER_ID") : null;
        userId = user != null ? user.toString() : null;
        connected = true;
        if (listener != null) listener.onConnectSuccess();
        return true;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static String getUserID() {
        return userId;
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }
}
