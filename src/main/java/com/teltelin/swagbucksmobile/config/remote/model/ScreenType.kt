/*
 * Lists the ways a screen is rendered.
 */
package com.teltelin.swagbucksmobile.config.remote.model

import androidx.annotation.Keep

@Keep
enum class ScreenType {
    WEBVIEW,
    NATIVE,
    CAPACITOR;

    companion object {
        fun fromName(key: String): ScreenType {
            // The enum name is matched without regard to case, and any unmatched name becomes
            // NATIVE.
            return entries.find { it.name.equals(key, ignoreCase = true) } ?: NATIVE
        }
    }
}
