package com.teltelin.modules.networking.data.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import androidx.annotation.Nullable;

/**
 * Common interface for request models.
 * Converts the model into a map for form-url-encoded requests.
 */
   public interface Request {
      @Nullable
      default Map<String, String> getMapFormUrlEncodedRequest() {
         // Round-trips the model through JSON, so field names follow Gson's naming and any
         // SerializedName annotations.
         // A nested object or array is read back as its JSON text, the form a field such as
         // permissions is sent in.
         Gson gson = new GsonBuilder().registerTypeAdapter(String.class, (JsonDeserializer<String>)
                 (element, typeOfT, context) -> element.isJsonPrimitive() ? element.getAsString() : element.toString())
                 .create();
         String jsonString = gson.toJson(this);
         Type type = (new TypeToken<Map<String, ? extends String>>() {
         }).getType();
         // May return null when the model serializes to JSON null.
         return gson.fromJson(jsonString, type);
      }

      final class DefaultImpls {
      }
}
