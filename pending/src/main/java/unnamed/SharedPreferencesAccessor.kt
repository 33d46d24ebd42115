/*
 * Wraps SharedPreferences so that reads can be limited to an allowed key set; a null set allows
 * every key.
 */
package unnamed

import android.content.SharedPreferences

class SharedPreferencesAccessor(
    private val prefs: SharedPreferences,
    private val allowedKeys: Set<String>?,
) {
    /**
     * Throws IllegalStateException for a key outside a non-null allowed set, and returns the key
     * so callers can use the call inline.
     */
    private fun checkKey(key: String): String{
        check(allowedKeys == null || allowedKeys.contains(key)){
            "Can't access key outside migration: $key"
        }
        return key
    }

    fun contains(key: String): Boolean = prefs.contains(checkKey(key))
    /**
     * Filters out disallowed keys instead of throwing, and returns each string set as a fresh
     * HashSet copy.
     */
    fun getAll(): Map<String?, Any?> = prefs.all
        .filterKeys { allowedKeys?.contains(it) ?: true }
        .mapValues { (_, value) ->
            if (value is Set<*>) value.toHashSet() else value
        }

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(checkKey(key), defValue)
    fun getFloat(key: String, defValue: Float): Float = prefs.getFloat(checkKey(key), defValue)
    fun getInt(key: String, defValue: Int): Int= prefs.getInt(checkKey(key), defValue)
    fun getLong(key: String, defValue: Long): Long = prefs.getLong(checkKey(key), defValue)
    fun getString(key: String, defValue: String? = null): String? = prefs.getString(checkKey(key), defValue)
    fun getStringSet(key: String, defValue: Set<String>? = null): Set<String>? {
        // toSet returns a copy, and a null result passes through.
        return prefs.getStringSet(checkKey(key), defValue)?.toSet()
    }


}
