package com.ralrelix.sdk.json;

import com.google.gson.Gson;

/**
 * Maps the SDK's objects to JSON and back by their fields.
 */
public final class JsonMapper2 {

    private static final JsonMapper2 instance = new JsonMapper2();

    private final Gson gson = new Gson();

    public static JsonMapper2 getInstance() {
        return instance;
    }

    public <T> T readValue(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    public String writeValueAsString(Object value) {
        return gson.toJson(value);
    }
}
