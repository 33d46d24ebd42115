// Stand-in for com.braze.models.push.BrazeNotificationPayload of the Braze SDK (not served): the
// fields of a Braze push that the app reads, taken from the push's data.
package com.braze.models.push;

import android.content.Context;
import java.util.Map;

public class BrazeNotificationPayload {
    private final Context context;
    private final Map<String, String> data;

    public BrazeNotificationPayload(Context context, Map<String, String> data) {
        this.context = context;
        this.data = data;
    }

    public Context getContext() {
        return context;
    }

    public String getTitleText() {
        return data.get("t");
    }

    public String getContentText() {
        return data.get("a");
    }

    public String getNotificationChannelId() {
        return data.get("ab_nc");
    }

    public String getDeeplink() {
        return data.get("uri");
    }
}
