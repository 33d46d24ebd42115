package com.talvato.android.quinoa.lib.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

import androidx.annotation.Nullable;

/**
 * Shared preferences of the SDK that its processes (app, workers, receivers) read and write
 * alike: each read reloads the file, so a value another process wrote is seen.
 */
public class MultiProcessSharedPreferences implements SharedPreferences {

    private final Context context;
    private final String name;

    public MultiProcessSharedPreferences(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @SuppressWarnings("deprecation")
    private SharedPreferences preferences() {
        return context.getSharedPreferences(name, Context.MODE_MULTI_PROCESS);
    }

    @Override
    public Map<String, ?> getAll() {
        return preferences().getAll();
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return preferences().getString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return preferences().getStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return preferences().getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return preferences().getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return preferences().contains(key);
    }

    @Override
    public Editor edit() {
        return preferences().edit();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        preferences().registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        preferences().unregisterOnSharedPreferenceChangeListener(listener);
    }
}
