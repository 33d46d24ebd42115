package com.ralrelix.sdk.location;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The request ids of the geofences registered with the platform. Callers lock the store while
 * they load, change and save it.
 */
public final class GeofenceIdStore {

    private static final String KEY_IDS = "ids";

    public final SharedPreferences preferences;

    public GeofenceIdStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * A copy the caller may change.
     */
    public final Set<String> load() {
        return new HashSet<>(preferences.getStringSet(KEY_IDS, new HashSet<String>()));
    }

    public final void save(Set<String> ids) {
        preferences.edit().putStringSet(KEY_IDS, new HashSet<>(ids)).commit();
    }
}
