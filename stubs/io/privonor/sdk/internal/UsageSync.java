// Stand-in for io.privonor.sdk.internal.UsageSync of the Playtime SDK (not served): sends the
// usage of each installed campaign app to the backend as a "usage" event.
package io.privonor.sdk.internal;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Campaign;
import unnamed.CampaignStore;
import unnamed.SdkLog;

public final class UsageSync {

    private UsageSync() {
    }

    public static void start(Context context) {
        for (Campaign campaign : CampaignStore.getCampaignsByPackage(context).values()) {
            if (!campaign.isInstalled()) {
                continue;
            }
            try {
                JSONObject data = new JSONObject();
                data.put("AppID", campaign.getPackageName());
                data.put("UsageMillis", campaign.getUsageMillis());
                Backend.getInstance(context).sendEvent(context, "usage", "system", null, data, null);
            } catch (JSONException e) {
                SdkLog.exception("Playtime", e);
            }
        }
    }
}
