/*
 * Gives each Context one preferences DataStore through a private delegated property. It wraps that
 * store so callers can read a typed key as a Flow that falls back to a default, or write a key
 * inside a suspending edit.
 */
package com.nortafen.m2m.internal.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private val Context.dataStore by preferencesDataStore(name = "M2M_PREFERENCES")

internal fun Context.getPreferenceStore(): DataStore<Preferences> {
    return this.dataStore
}

/**
 * Reads and writes the SDK's preferences in its DataStore.
 */
class PreferenceDataStoreHelper(context: Context) {

    private val dataStore = context.getPreferenceStore()

    /**
     * Emits defaultValue whenever the key is absent, and emits again after each change to the
     * store.
     */
    fun <T> getPreference(key: Preferences.Key<T>, defaultValue: T): Flow<T> =
        dataStore.data.map { preferences -> preferences[key] ?: defaultValue }

    suspend fun <T> putPreference(key: Preferences.Key<T>, value: T) {
        dataStore.edit { preferences -> preferences[key] = value }
    }
}
