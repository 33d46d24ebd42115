package com.teltelin.adsdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad SDK's own preferences: cached token, member id and ads data. A missing string reads as
 * "".
 */
public class AdPreferences {
    private static final String FILE = "teltelin_ad_sdk";

    private final SharedPreferences prefs;

    private AdPreferences(Context context) {
        prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static AdPreferences create(Context context) {
        return new AdPreferences(context.getApplicationContext());
    }

    public String get(String key) {
        return prefs.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void save(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void save(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void save(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
