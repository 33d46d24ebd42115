package com.nortafen.m2m.internal.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.log.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the last decision of the server left to do: the pending action (the queued interstitial),
 * its complete payload and fields, the last local push, and the deferred actions (tapped or
 * dismissed) that run when they can. Kept as one JSON object in the decision-data preferences.
 */
public class DecisionData {

    public static final String TAG = M2mConstants.PREFIX + DecisionData.class.getSimpleName();
    public static final String JSON_KEY = "decision_data";
    public static final String DECISION = "decision";
    public static final String COMPLETE_ACTION_PAYLOAD = "complete_action_payload";
    public static final String FIELDS = "fields";
    public static final String LOCAL_PUSH = "local_push";
    public static final String DEFERRED = "deferred_action_handlers";
    public static final String DECISION_CALLBACK = "decision_callback";
    public static final String DETECTION_CALLBACK = "detection_callback";
    public static final String INFO_CALLBACK = "info_callback";

    public final Context context;
    public JSONObject json;

    public DecisionData(Context context, JSONObject json) {
        this.context = context;
        this.json = json;
    }

    public static DecisionData create(State state) {
        Context context = state.getAppContext();
        JSONObject json = new JSONObject();
        if (context != null) {
            String stored = prefs(context).getString(JSON_KEY, null);
            if (stored != null) {
                try {
                    json = new JSONObject(stored);
                } catch (JSONException e) {
                    Log.warnThrowable(TAG, "create() - bad stored decision data", e);
                }
            }
        }
        return new DecisionData(context, json);
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(M2mConstants.DECISION_DATA_PREFS_NAME, Context.MODE_PRIVATE);
    }

    public synchronized void save() {
        if (context != null) {
            prefs(context).edit().putString(JSON_KEY, json.toString()).apply();
        }
    }

    public synchronized JSONObject getJson() {
        return json;
    }

    /**
     * Merges the given keys in and saves.
     */
    public synchronized void update(JSONObject values) {
        java.util.Iterator<String> keys = values.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                json.put(key, values.opt(key));
            } catch (JSONException e) {
                Log.warnThrowable(TAG, "update()", e);
            }
        }
        save();
    }

    /**
     * The pending action; empty when there is none.
     */
    public synchronized JSONObject getInterstitialHandler() {
        return getActionJson();
    }

    public synchronized JSONObject getActionJson() {
        JSONObject decision = json.optJSONObject(DECISION);
        return decision != null ? decision : new JSONObject();
    }

    public synchronized void putDecision(JSONObject decision) throws JSONException {
        json.put(DECISION, decision);
        save();
    }

    public synchronized String getDecisionString() {
        return getActionJson().toString();
    }

    public synchronized void setDecisionString(String decision) throws JSONException {
        putDecision(decision == null ? new JSONObject() : new JSONObject(decision));
    }

    public synchronized String getCompleteActionPayload() {
        return json.has(COMPLETE_ACTION_PAYLOAD) ? json.optString(COMPLETE_ACTION_PAYLOAD) : null;
    }

    public synchronized void setCompleteActionPayload(String payload) throws JSONException {
        json.put(COMPLETE_ACTION_PAYLOAD, payload);
        save();
    }

    public synchronized void setFields(JSONObject fields) throws JSONException {
        if (fields == null) {
            json.remove(FIELDS);
        } else {
            json.put(FIELDS, fields);
        }
        save();
    }

    public synchronized JSONObject getLastLocalPushHandler() {
        JSONObject push = json.optJSONObject(LOCAL_PUSH);
        return push != null ? push : new JSONObject();
    }

    public synchronized void setLocalPushJson(JSONObject push) {
        try {
            json.put(LOCAL_PUSH, push);
        } catch (JSONException e) {
            Log.warnThrowable(TAG, "setLocalPushJson()", e);
        }
        save();
    }

    public synchronized void setDecisionCallback(JSONObject callback) throws JSONException {
        json.put(DECISION_CALLBACK, callback);
    }

    public synchronized void setDetectionCallback(JSONObject callback) throws JSONException {
        json.put(DETECTION_CALLBACK, callback);
    }

    public synchronized void setInfoCallback(JSONObject callback) throws JSONException {
        json.put(INFO_CALLBACK, callback);
    }

    /**
     * Adds one action or an array of them to the deferred handlers; null adds nothing.
     */
    public synchronized void addActions(Object actions) throws JSONException {
        if (actions instanceof JSONArray) {
            JSONArray array = (JSONArray) actions;
            for (int i = 0; i < array.length(); i++) {
                addDeferredActionHandler(array.getJSONObject(i));
            }
        } else if (actions instanceof JSONObject) {
            addDeferredActionHandler((JSONObject) actions);
        }
    }

    public synchronized JSONArray getDeferredActionHandlers() {
        JSONArray array = json.optJSONArray(DEFERRED);
        return array != null ? array : new JSONArray();
    }

    public synchronized void addDeferredActionHandler(JSONObject handler) {
        JSONArray array = getDeferredActionHandlers();
        array.put(handler);
        try {
            json.put(DEFERRED, array);
        } catch (JSONException e) {
            Log.warnThrowable(TAG, "addDeferredActionHandler()", e);
        }
        save();
    }

    public synchronized void clearDeferredActionHandlers() {
        json.remove(DEFERRED);
        save();
    }
}
