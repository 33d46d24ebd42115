// Stand-in for io.privonor.sdk.internal.Backend of the Playtime SDK (not served). There is no
// Playtime server here: requests are answered in the process. Authentication accepts the app and
// user ids it is given and keeps them; a test user is marked as such in the SDK's preferences
// (the "bo" flag its diagnostics read); a data dump gets a new report id; events and installed
// app lists are kept in the order they were sent.
package io.privonor.sdk.internal;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import unnamed.InstalledApp;

public final class Backend {

    private static Backend instance;

    /** The events sent, as "type/source", oldest first. */
    public final List<String> sentEvents = new ArrayList<>();
    public String appId;
    public String userId;

    private Backend() {
    }

    public static synchronized Backend getInstance(Context context) {
        if (instance == null) {
            instance = new Backend();
        }
        return instance;
    }

    public void authenticate(Context context, String appId, String userId, ResponseHandler handler) {
        this.appId = appId;
        this.userId = userId;
        handler.onObjectResponse(object("user_id", userId));
    }

    public void createTestUser(Context context, String appId, String userId) {
        new SharedPreferencesProvider.Editor().putBoolean("bo", true).apply(context);
    }

    public void postDataDump(Context context, String appId, String userId, DataDumpCallback callback) {
        callback.onObjectResponse(object("report_id", UUID.randomUUID().toString()));
    }

    public synchronized void sendEvent(Context context, String type, String source, String campaignUuid,
                                       JSONObject data, ResponseHandler handler) {
        sentEvents.add(type + "/" + source);
        if (handler != null) {
            handler.onObjectResponse(object("event", type));
        }
    }

    public void sendInstalledApps(Context context, Collection<InstalledApp> apps, ResponseHandler handler) {
        handler.onObjectResponse(object("count", String.valueOf(apps.size())));
    }

    private static JSONObject object(String key, String value) {
        JSONObject object = new JSONObject();
        try {
            object.put(key, value);
        } catch (JSONException ignored) {
        }
        return object;
    }
}
