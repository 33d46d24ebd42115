package com.nortafen.m2m.internal.data;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Small local store of the analytics providers and the A/B tests: one preferences file per
 * owner, lists kept as JSON arrays of strings.
 */
public class LocalData {

    public static final String PREFS_PREFIX = "m2m_local_data_";

    public final Context context;

    public LocalData(Context context) {
        this.context = context;
    }

    public SharedPreferences prefs(String owner) {
        return context.getSharedPreferences(PREFS_PREFIX + owner, Context.MODE_PRIVATE);
    }

    public void putStringList(String owner, String key, List<String> list) {
        prefs(owner).edit().putString(key, new JSONArray(list).toString()).apply();
    }

    public List<String> getStringList(String owner, String key, List<String> defaultList) {
        String stored = prefs(owner).getString(key, null);
        if (stored == null) {
            return defaultList;
        }
        try {
            JSONArray array = new JSONArray(stored);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
            return list;
        } catch (JSONException e) {
            return defaultList;
        }
    }

    public void putList(String owner, String key, List<String> list) {
        putStringList(owner, key, list);
    }

    public List<String> getList(String owner, String key, List<String> defaultList) {
        return getStringList(owner, key, defaultList);
    }

    public String getString(String owner, String key, String defaultValue) {
        return prefs(owner).getString(key, defaultValue);
    }

    public void putString(String owner, String key, String value) {
        prefs(owner).edit().putString(key, value).apply();
    }
}
