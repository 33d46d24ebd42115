/*
 * Remembers the device locale's language tag in memory and in the "m2m_keywords" preferences.
 * hasLanguageChanged compares the remembered tag with the current default locale and then stores
 * the current one, so a change is reported only on the first check after it happens.
 */
package com.nortafen

import android.content.SharedPreferences
import com.nortafen.m2m.internal.State
import java.util.Locale

object UserLanguage {
    private const val LANGUAGE_KEY = "language"
    private var cachedLanguage: String? = null

    fun getLanguage(): String? {
        if (cachedLanguage == null) {
            loadLanguage()
        }
        return cachedLanguage
    }

    fun hasLanguageChanged(): Boolean {
        // On a first run nothing is stored, so loadLanguage saves the current tag and this returns
        // false; if loading fails and getLanguage stays null, the comparison returns true.
        val hasLanguageChanged =
            !getLanguage().equals(Locale.getDefault().toLanguageTag(), ignoreCase = false)
        saveLanguage()
        return hasLanguageChanged
    }

    fun loadLanguage() {
        try {
            if (cachedLanguage == null) {
                val settings: SharedPreferences
                settings = State.getInstance().appContext.getSharedPreferences(
                    "m2m_keywords",
                    0
                )
                cachedLanguage = settings.getString(LANGUAGE_KEY, null)
                // No stored tag yet, so the current locale becomes the baseline.
                if (cachedLanguage == null) {
                    saveLanguage()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun saveLanguage() {
        // The cache is updated before the write, so it holds the new tag even if the preferences
        // write throws.
        cachedLanguage = Locale.getDefault().toLanguageTag()
        try {
            val settings: SharedPreferences
            settings = State.getInstance().appContext.getSharedPreferences(
                "m2m_keywords",
                0
            )
            // commit writes synchronously on the calling thread.
            settings.edit().putString(LANGUAGE_KEY, cachedLanguage).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
