// Stand-in for com.urbanairship.actions.ActionValue of the Airship SDK (not served): the value of
// one action of a push.
package com.urbanairship.actions;

import com.urbanairship.json.JsonList;
import com.urbanairship.json.JsonValue;

public class ActionValue {
    private final JsonValue value;

    public ActionValue(JsonValue value) {
        this.value = value;
    }

    public String getString() {
        return value.getString();
    }

    public JsonList getList() {
        return value.getValue() instanceof JsonList ? (JsonList) value.getValue() : null;
    }

    public JsonValue toJsonValue() {
        return value;
    }
}
