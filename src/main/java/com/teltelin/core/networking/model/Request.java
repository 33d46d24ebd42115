package com.teltelin.core.networking.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import androidx.annotation.Nullable;

public interface Request {
    // Serializes this request to JSON and reads it back as a flat string map for form-url-encoded bodies.
    @Nullable
    default Map<String, String> getMapFormUrlEncodedRequest() {
        // The anonymous TypeToken subclass keeps the generic Map<String, String> type, which a
        // plain class literal would erase.
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        // A nested object or array is read back as its JSON text, the form a field such as
        // permissions is sent in.
        Gson gson = new GsonBuilder().registerTypeAdapter(String.class, (JsonDeserializer<String>)
                (element, typeOfT, context) -> element.isJsonPrimitive() ? element.getAsString() : element.toString())
                .create();
        // Only fields Gson can serialize appear.
        String json = gson.toJson(this);
        return gson.fromJson(json, type);
    }

    final class DefaultImpls {
    }
}
