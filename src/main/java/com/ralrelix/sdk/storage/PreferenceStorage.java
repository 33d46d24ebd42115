package com.ralrelix.sdk.storage;

import android.content.SharedPreferences;

/**
 * The SDK's settings in a preferences file; enum values are kept by name.
 */
public final class PreferenceStorage implements Storage {

    public final SharedPreferences preferences;

    public PreferenceStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * A missing value, or a name that is no constant of the type, gives the default.
     */
    public final <E extends Enum<E>> E getValue(String key, Class<E> type, E defaultValue) {
        String name = preferences.getString(key, null);
        if (name == null) {
            return defaultValue;
        }
        try {
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }
}
