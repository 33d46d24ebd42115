/*
 * Stores and reads typed values in an injected SharedPreferences, moving each read and write onto
 * the IO dispatcher. Writes go through an editor and apply. observeString and observeInt turn the
 * change listener into flows that emit the current value and later changes of one key, then
 * unregister when collection stops.
 */
package unnamed

import android.content.SharedPreferences
import com.teltelin.modules.shared.PreferencesStore
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class  PreferencesImpl @Inject constructor(private val preferences: SharedPreferences) : PreferencesStore {


    /**
     * The when checks the runtime type, so any other type, such as a Float, throws before apply
     * and nothing is written.
     */
    override suspend fun <T> save(key: String, value: T) = withContext(Dispatchers.IO) {
        with(preferences.edit()) {
            when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                else -> throw Exception("Unsupported type")
            }
            // apply updates the in-memory values at once and writes to disk in the background, so
            // this returns before the disk write ends.
            apply()
        }
    }

    override fun observeString(key: String) = callbackFlow<String> {
        val preferenceListener =
            SharedPreferences.OnSharedPreferenceChangeListener { sp, changedKey ->
                if (changedKey == key) {
                    // A removed key reads back as null, and the return skips the emission, so
                    // removals never reach collectors.
                    trySend(sp.getString(key, null) ?: return@OnSharedPreferenceChangeListener)
                }
            }
        // The listener is registered before the initial read, so a change made between the two is
        // still delivered.
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener)

        // an empty stored value counts as no initial value
        withBlocking { getString(key, "").takeIf { it.isNotEmpty() } }?.let {
            trySend(it).isSuccess
        }

        // Suspends until the collector cancels, then detaches the listener.
        awaitClose {
            preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun remove(key: String) = withContext(Dispatchers.IO) {
        with(preferences.edit()) {
            remove(key)
            apply()
        }
    }

    override suspend fun clear()  = withContext(Dispatchers.IO) {
        preferences.edit().clear().apply()
    }

    override suspend fun getInt(key: String, defaultValue: Int) = withContext(Dispatchers.IO) {
        preferences.getInt(key, defaultValue)
    }

    override suspend fun getBoolean(key: String, defaultValue: Boolean)= withContext(Dispatchers.IO) {
        preferences.getBoolean(key, defaultValue)
    }


    override fun observeInt(key: String, defaultValue: Int) = callbackFlow<Int> {
        val listener =
            SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, changedKey ->
                if (changedKey == key) {
                    // Unlike observeString, a removed key emits defaultValue here; for example,
                    // removing the key with defaultValue 0 emits 0.
                    trySend(sharedPreferences.getInt(changedKey, defaultValue))
                }
            }

        preferences.registerOnSharedPreferenceChangeListener(listener)

        //set initial value
        trySend(withBlocking { getInt(key, defaultValue) })
        awaitClose {
            preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun getLong(key: String, defaultValue: Long) = withContext(Dispatchers.IO) {
        preferences.getLong(key, defaultValue)
    }

    override suspend fun getString(key: String, defaultValue: String) = withContext(Dispatchers.IO) {
        preferences.getString(key, defaultValue) ?: ""
    }


    /**
     *  launch suspend functions from normal functions
     */
    override fun <T> withBlocking(block: suspend PreferencesStore.() -> T): T {
        // runBlocking blocks the calling thread until the block finishes, even though the getters
        // inside switch to IO.
        return runBlocking { block() }
    }



}
