// Stand-in for com.urbanairship.json.JsonValue of the Airship SDK (not served): one JSON value.
package com.urbanairship.json;

public class JsonValue {
    private final Object value;

    public JsonValue(Object value) {
        this.value = value;
    }

    public String getString() {
        return value instanceof String ? (String) value : null;
    }

    /** The value's text, or "" when it is not a string. */
    public String optString() {
        return value instanceof String ? (String) value : "";
    }

    public boolean isString() {
        return value instanceof String;
    }

    public Object getValue() {
        return value;
    }
}
