// Stand-in for com.rallelio.sdk.internal.util.JsonBuilder of the Button affiliate SDK (not served):
// builds a JSON object from alternating keys and values.
package com.rallelio.sdk.internal.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonBuilder {
    private JsonBuilder() {}

    public static JSONObject toJson(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            try {
                json.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
            } catch (JSONException e) {
                ButtonLog.warn("JsonBuilder", "Skipped key " + keysAndValues[i], e);
            }
        }
        return json;
    }
}
