/*
 * Returns a per-install identifier kept in the default shared preferences, and creates and saves
 * one on first use. If anything throws, it returns a fresh prefixed identifier that is not saved.
 */
package com.microblink.core.internal

import android.content.Context
import androidx.annotation.Keep
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.microblink.core.IdGenerator
import com.microblink.core.Timberland
import kotlin.jvm.JvmStatic

/**
 * Anonymous device identifier, persisted in the default shared preferences.
 */
@Keep
object Devices {
    @JvmStatic
    fun idfv(context: Context): String = runCatching {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // A blank stored value counts as missing, so it gets replaced.
        val id = preferences.getString(UNIQUE_ID_KEY, null)?.takeUnless(String::isBlank)
        if (id != null) {
            id
        } else {
            val newId = IdGenerator().id()
            // commit = true writes synchronously, so the id is on disk before it is returned.
            preferences.edit(commit = true) { putString(UNIQUE_ID_KEY, newId) }
            newId
        }
    }.getOrElse {
        // This fallback is never persisted, so each failing call yields a different id.
        Timberland.e(it)
        "unknown-android-idfv-${IdGenerator().id()}"
    }

    private const val UNIQUE_ID_KEY = "com.microblink.device.id.SECURE_DEVICE_ID"
}
