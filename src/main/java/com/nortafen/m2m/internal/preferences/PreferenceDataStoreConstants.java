/*
 * Holds the DataStore keys for the stored permissions int and the publisher user id, as a
 * singleton with a private constructor. The static fields and the getters on INSTANCE return the
 * same Key objects. The string names are what locate stored data, so renaming one loses values
 * already saved.
 */
package com.nortafen.m2m.internal.preferences;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import org.jetbrains.annotations.NotNull;

public final class PreferenceDataStoreConstants {

    @NotNull
    public static final PreferenceDataStoreConstants INSTANCE = new PreferenceDataStoreConstants();

    @NotNull
    public final static Preferences.Key<Integer> permissionsPreference = PreferencesKeys.intKey("PERMISSIONS_PREFERENCE");
    @NotNull
    public final static Preferences.Key<String> publisherUserIdPreference = PreferencesKeys.stringKey("PUBLISHER_USER_ID");

    @NotNull
    public final Preferences.Key<Integer> getPermissionsPreference() {
        return permissionsPreference;
    }

    @NotNull
    public final Preferences.Key<String> getPublisherUserIdPreference() {
        return publisherUserIdPreference;
    }

    private PreferenceDataStoreConstants() {}
}
