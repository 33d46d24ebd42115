package com.nortafen.m2m.internal.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * One DataStore per file name per process; the delegate keeps this single instance so repeated
 * access never opens the file twice.
 */
private val Context.dataStore by preferencesDataStore(name = "M2M_PREFERENCES")

internal fun Context.getPreferenceStore(): DataStore<Preferences> {
    return this.dataStore
}
