package com.teltelin.modules.networking.data.model;

import com.google.gson.Gson;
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
         Gson gson = new Gson();
         String jsonString = gson.toJson(this);
         Type type = (new TypeToken<Map<String, ? extends String>>() {
         }).getType();
         // May return null when the model serializes to JSON null; a nested object or array in the
         // model will make fromJson fail.
         return gson.fromJson(jsonString, type);
      }

      final class DefaultImpls {
      }
}
