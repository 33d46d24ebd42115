/*
 * Implements KeyValueStore on SharedPreferences, using each key as the name of its own preferences
 * file. Every method locks on this instance and writes with commit, so each write completes before
 * the method returns. putString and putAll use the same file for a key, so putAll wipes any
 * earlier single value.
 */
package unnamed

import android.content.Context

// Each key gets its own preferences file; single values are stored under "value".
class PrefsStore(appContext: Context) : KeyValueStore {

    val context = appContext

    override fun remove(key: String) = synchronized(this) {
        // Empties the key's file whether it was written by putString or putAll.
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().clear().commit()
        Unit
    }

    override fun getString(key: String): String? = synchronized(this) {
        context.getSharedPreferences(key, Context.MODE_PRIVATE).getString("value", null)
    }

    override fun putString(key: String, value: String) = synchronized(this) {
        val editor = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit()
        editor.putString("value", value)
        editor.commit()
        Unit
    }

    override fun putAll(key: String, value: Map<String, String>) = synchronized(this) {
        val prefs = context.getSharedPreferences(key, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        // Clearing first makes the new map replace the old contents rather than merge with them;
        // an empty map leaves the file empty.
        editor.clear()
        value.forEach { (k, v) ->
            editor.putString(k, v)
        }
        editor.commit()
        Unit
    }

    override fun getAll(key: String): Map<String, String> = synchronized(this) {
        val prefs = context.getSharedPreferences(key, Context.MODE_PRIVATE)
        // Non-string entries are dropped, and a key written by putString comes back as a map
        // holding "value".
        prefs.all.filterValues { it is String }.mapValues { it.value as String }
    }

}
