// Stand-in for com.urbanairship.push.PushMessage of the Airship SDK (not served): an Airship push,
// read from its data keys.
package com.urbanairship.push;

import com.urbanairship.actions.ActionValue;
import com.urbanairship.json.JsonList;
import com.urbanairship.json.JsonValue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushMessage {
    public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
    public static final String EXTRA_PUSH_ID = "com.urbanairship.push.PUSH_ID";
    public static final String EXTRA_TITLE = "com.urbanairship.title";
    public static final String EXTRA_METADATA = "com.urbanairship.metadata";
    public static final String EXTRA_ACTIONS = "com.urbanairship.actions";

    private final Map<String, String> data;

    public PushMessage(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    /** Whether Airship sent this push (an alert, a push id or Airship metadata). */
    public boolean isAirshipPush() {
        return data.containsKey(EXTRA_ALERT) || data.containsKey(EXTRA_PUSH_ID) || data.containsKey(EXTRA_METADATA);
    }

    public String getAlert() {
        return data.get(EXTRA_ALERT);
    }

    public String getTitle() {
        return data.get(EXTRA_TITLE);
    }

    public String getExtra(String key) {
        return data.get(key);
    }

    /** The tag Airship posts the push's notification under (none unless the push names one). */
    public String getNotificationTag() {
        return data.get("com.urbanairship.notification_tag");
    }

    public boolean hasExtra(String key) {
        return data.containsKey(key);
    }

    /** The push's actions by name ("^d" deep link, "^u" web page, "^+t" tags to add, ...). */
    public Map<String, ActionValue> getActions() {
        Map<String, ActionValue> actions = new HashMap<>();
        String json = data.get(EXTRA_ACTIONS);
        if (json == null) return actions;
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> names = object.keys(); names.hasNext(); ) {
                String name = names.next();
                actions.put(name, new ActionValue(toValue(object.get(name))));
            }
        } catch (JSONException e) {
            actions.clear();
        }
        return actions;
    }

    private static JsonValue toValue(Object value) throws JSONException {
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<JsonValue> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(toValue(array.get(i)));
            return new JsonValue(new JsonList(list));
        }
        return new JsonValue(value == JSONObject.NULL ? null : value);
    }
}
