package com.ralrelix.sdk.config;

import android.content.SharedPreferences;

import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.internal.json.JsonReadException;
import com.ralrelix.internal.protocol.UserLocationGeofenceMode;
import com.ralrelix.protocol.LocationRequestPriority;

import java.util.concurrent.TimeUnit;

/**
 * The configuration the server sends the SDK, kept as JSON in the SDK's preferences and read on
 * first use. A value the server did not send falls back to its default.
 */
public final class AppConfig_Config {

    public static final String KEY_PROPERTIES = "Config_Properties";
    public static final long FLP_UPDATE_INTERVAL_IN_MILLIS_DEFAULT = TimeUnit.MINUTES.toMillis(5);
    public static final LocationRequestPriority LOCATION_REQUEST_PRIORITY_DEFAULT = LocationRequestPriority.BALANCED_POWER_ACCURACY;

    public final SharedPreferences preferences;
    public Properties properties;

    public AppConfig_Config(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Reads the stored properties once; unreadable JSON counts as none sent.
     */
    public final synchronized void ensureLoaded() {
        if (properties != null) {
            return;
        }
        Properties loaded = null;
        String json = preferences.getString(KEY_PROPERTIES, null);
        if (json != null) {
            try {
                loaded = new JsonMapper().readValue(Properties.class, json);
            } catch (JsonReadException e) {
                loaded = null;
            }
        }
        properties = loaded != null ? loaded : new Properties();
    }

    public final boolean booleanOrDefault(Boolean value, boolean defaultValue) {
        return value != null ? value : defaultValue;
    }

    public final long longOrDefault(Long value, long defaultValue) {
        return value != null ? value : defaultValue;
    }

    public final UserLocationGeofenceMode getUserLocationGeofenceMode() {
        ensureLoaded();
        UserLocationGeofenceMode mode = properties.getUserLocationGeofenceMode();
        return mode != null ? mode : UserLocationGeofenceMode.OFF;
    }

    /**
     * The server's configuration properties, by the names it sends them under.
     */
    public static final class Properties {
        private Boolean androidPlaceGeofencingEnabled;
        private Long androidFlpUpdateIntervalMillis;
        private LocationRequestPriority androidLocationRequestPriority;
        private UserLocationGeofenceMode userLocationGeofenceMode;

        public Boolean isAndroidPlaceGeofencingEnabled() {
            return androidPlaceGeofencingEnabled;
        }

        public Long getAndroidFlpUpdateIntervalMillis() {
            return androidFlpUpdateIntervalMillis;
        }

        public LocationRequestPriority getAndroidLocationRequestPriority() {
            return androidLocationRequestPriority;
        }

        public UserLocationGeofenceMode getUserLocationGeofenceMode() {
            return userLocationGeofenceMode;
        }
    }
}
