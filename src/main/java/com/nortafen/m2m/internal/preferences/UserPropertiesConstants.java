/*
 * Singleton holding the DataStore key for the stored preferences JSON string; its getter returns
 * the same static key, and the name "PREFERENCES_JSON" is what finds data already saved.
 */
package com.nortafen.m2m.internal.preferences;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import org.jetbrains.annotations.NotNull;

public final class UserPropertiesConstants {
    @NotNull
    public static final UserPropertiesConstants INSTANCE = new UserPropertiesConstants();

    @NotNull
    public final static Preferences.Key<String> preferencesJsonPreference = PreferencesKeys.stringKey("PREFERENCES_JSON");

    @NotNull
    public final Preferences.Key<String> getPreferencesJsonPreference() {
        return preferencesJsonPreference;
    }

    private UserPropertiesConstants() {}
}
