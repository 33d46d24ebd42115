package com.talvato.android.quinoa.lib.helpers.gson;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Writes a name/value pair only when the value is present.
 */
public final class GsonHelper {

    private GsonHelper() {
    }

    public static void writeIfPresent(JsonWriter jsonWriter, String name, String value) throws IOException {
        if (value != null) {
            jsonWriter.name(name).value(value);
        }
    }

    public static void writeIfPresent(JsonWriter jsonWriter, String name, Number value) throws IOException {
        if (value != null) {
            jsonWriter.name(name).value(value);
        }
    }

    public static void writeIfPresent(JsonWriter jsonWriter, String name, Boolean value) throws IOException {
        if (value != null) {
            jsonWriter.name(name).value(value.booleanValue());
        }
    }
}
