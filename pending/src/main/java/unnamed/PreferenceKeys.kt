/*
 * Wraps each DataStore preferences key factory in a top-level function that fixes the key's value
 * type, so reads and writes through it stay typed.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences

// Factories for typed preference keys, each identified by the given name.

@JvmName(name = "stringKey")
fun stringPreferenceKey(name: String): Preferences.Key<String> =
    androidx.datastore.preferences.core.stringPreferencesKey(name)

@JvmName(name = "booleanKey")
fun booleanPreferenceKey(name: String): Preferences.Key<Boolean> =
    androidx.datastore.preferences.core.booleanPreferencesKey(name)

@JvmName(name = "stringSetKey")
fun stringSetPreferenceKey(name: String): Preferences.Key<Set<String>> =
    androidx.datastore.preferences.core.stringSetPreferencesKey(name)

/**
 * Each call returns a new key object, but DataStore keys compare by name, so two calls with one
 * name address the same entry.
 */
@JvmName(name = "floatKey")
fun floatPreferenceKey(name: String): Preferences.Key<Float> =
    androidx.datastore.preferences.core.floatPreferencesKey(name)

@JvmName(name = "intKey")
fun intPreferenceKey(name: String): Preferences.Key<Int> =
    androidx.datastore.preferences.core.intPreferencesKey(name)

@JvmName(name = "longKey")
fun longPreferenceKey(name: String): Preferences.Key<Long> =
    androidx.datastore.preferences.core.longPreferencesKey(name)

@JvmName(name = "doubleKey")
fun doublePreferenceKey(name: String): Preferences.Key<Double> =
    androidx.datastore.preferences.core.doublePreferencesKey(name)

@JvmName(name = "byteArrayKey")
fun byteArrayPreferenceKey(name: String): Preferences.Key<ByteArray> =
    androidx.datastore.preferences.core.byteArrayPreferencesKey(name)
