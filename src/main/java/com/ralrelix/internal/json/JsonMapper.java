package com.ralrelix.internal.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;

/**
 * Reads and writes the SDK's objects as JSON, field by field.
 */
public final class JsonMapper {

    private static final Gson gson = new Gson();
    private static final Gson prettyGson = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Null or empty JSON gives null.
     */
    public final <T> T readValue(Class<T> type, String json) throws JsonReadException {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException | IllegalStateException e) {
            throw new JsonReadException("Unable to read " + type.getSimpleName(), e);
        }
    }

    public final <T> T readValue(Class<T> type, byte[] json) throws JsonReadException {
        return readValue(type, json != null ? new String(json, StandardCharsets.UTF_8) : null);
    }

    /**
     * An indent above 0 gives indented JSON (for logs).
     */
    public static String toString(Object value, int indent) {
        return indent > 0 ? prettyGson.toJson(value) : gson.toJson(value);
    }
}
