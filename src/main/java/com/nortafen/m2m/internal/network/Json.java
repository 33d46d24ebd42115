package com.nortafen.m2m.internal.network;

import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;

import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.data.UserLocation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class Json {

  /*
  * collapse all the fields to a list of "key=value" strings, nested keys joined with brackets
  * Example:
  * {"a":"b","c":{"d":"e"},"f":["g","h"]}
  *
  *  a=b
  *  c[d]=e
  *  f[0]=g
  *  f[1]=h
  *
  */
  public static List<String> flattenParams(JSONObject jsonObject, String keyPrefix, List<String> out){

    Iterator<String> it = jsonObject.keys();

    while(it.hasNext()){

      String key = it.next();

      // A value that fails to flatten is dropped without any error, so the output can silently
      // lose fields.
      try {
        Object value = jsonObject.get(key);
        flattenValue(key, value, keyPrefix, out);
      } catch (Exception e) {
        // just skip some values sometimes
      }

      // The result of this call is discarded.
      out.toString();
    }

    return out;
  }

  public static String joinKey(String keyPrefix, String key){

    // A null or empty prefix means a top-level key, so it is returned with no brackets.
    return TextUtils.isEmpty(keyPrefix) ? key : keyPrefix + "[" + key + "]";
  }

  public static void flattenValue(String key, Object value, String keyPrefix, List<String> out) throws JSONException {
    if(value instanceof JSONObject) {

      flattenParams((JSONObject) value, joinKey(keyPrefix,key), out);
    } else if (value instanceof JSONArray){

      JSONArray jsonArray = (JSONArray) value;
      // An empty array still produces an entry, "key[]=", so the key is not lost from the output.
      if(jsonArray.length() == 0) {

        String outKey = joinKey(keyPrefix, key) + "[]=";
        out.add(outKey);
      } else {

        for (int i = 0; i < jsonArray.length(); i++) {

          // Array indexes become bracketed keys, and this recursion handles arrays nested inside
          // arrays.
          flattenValue(Integer.toString(i), jsonArray.get(i), joinKey(keyPrefix, key), out);
        }
      }
    } else {

      // A JSON null is written as the text "null", and the values are URL-encoded.
      String outKey = joinKey(keyPrefix, key) + "=" + Uri.encode(String.valueOf(value));
      out.add(outKey);
    }
  }

  public static String toQueryString(JSONObject jsonObject) {

    List<String> propList = flattenParams(jsonObject, "", new ArrayList<String>());

    // Example: {"a":"b","f":["g"]} becomes "a=b&f[0]=g".
    return TextUtils.join("&", propList);
  }

  public static JSONObject putLocation(JSONObject parms, Location location) throws JSONException {

    if (location == null) return parms;
    parms.put("lat", location.getLatitude());
    parms.put("lon", location.getLongitude());
    // The time is in epoch seconds; location_age is also in seconds, counted back from the device
    // clock.
    parms.put("location_timestamp", location.getTime()/1000);
    parms.put("location_age", (System.currentTimeMillis()-location.getTime())/1000);
    parms.put("acc", location.getAccuracy());
    parms.put("altitude", location.getAltitude());
    parms.put("bearing", location.getBearing());
    parms.put("speed", location.getSpeed());

    // The mock flag is computed from the location itself, whereas putUserLocation reads it from a
    // stored field.
    parms.put("isMock", location.isFromMockProvider());

    return parms;
  }

  public static JSONObject putUserLocation( JSONObject parms, UserLocation userLocation) throws JSONException {

    if(userLocation == null) return parms;

    // The battery level is read once per call, so putFailedLocations reads it again for every
    // failed location, and each entry carries the current level.
    int batteryLevel = (int) PublisherInitNetTask.getBatteryLevel(State.getInstance().getAppContext());
    parms.put("lat", userLocation.getLatitude());
    parms.put("lon", userLocation.getLongitude());
    parms.put("location_timestamp", userLocation.getDate().getTime()/1000);
    parms.put("location_age", (System.currentTimeMillis()-userLocation.getDate().getTime())/1000);
    parms.put("acc", userLocation.getAccuracy());
    parms.put("altitude", userLocation.getAltitude());
    parms.put("bearing", userLocation.getBearing());
    parms.put("speed", userLocation.getSpeed());
    parms.put("isMock", userLocation.isMock());
    parms.put("battery_level", String.valueOf(batteryLevel));

    return parms;
  }

  public static JSONObject putFailedLocations(JSONObject parms, ArrayList<UserLocation> data) throws JSONException {
    // A null or empty list adds no failedLocationLocs key, so the server never receives an empty
    // array.
    if (data == null || data.size() < 1) {
      return parms;
    }

    JSONArray failedLocArr = new JSONArray();
    for(UserLocation loc : data) {
      JSONObject locElm = new JSONObject();
      locElm = putUserLocation(locElm, loc);
      failedLocArr.put(locElm);
    }
    parms.put("failedLocationLocs", failedLocArr);
    return parms;
  }

  public static JSONObject locationToJson(Location location) throws JSONException {
    JSONObject json = new JSONObject();
    if(location == null) return json;
    json.put("lat", location.getLatitude());
    json.put("lon", location.getLongitude());
    // Writes the time and age under both the short keys and the location_ keys.
    json.put("ts", location.getTime()/1000);
    json.put("age", (System.currentTimeMillis()-location.getTime())/1000);
    json.put("accuracy", location.getAccuracy());
    json.put("altitude", location.getAltitude());
    json.put("bearing", location.getBearing());
    json.put("speed", location.getSpeed());

    json.put("location_timestamp", location.getTime()/1000);
    json.put("location_age", (System.currentTimeMillis()-location.getTime())/1000);

    json.put("isMock", location.isFromMockProvider());
    return json;
  }


}
