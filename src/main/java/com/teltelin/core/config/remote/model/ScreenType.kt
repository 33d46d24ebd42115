/*
 * Lists how a screen is rendered. fromName matches names ignoring case, so "webview" gives
 * WEBVIEW, and any unknown name falls back to NATIVE.
 */
package com.teltelin.core.config.remote.model

import androidx.annotation.Keep

@Keep
enum class ScreenType {
    WEBVIEW, NATIVE, CAPACITOR;

    companion object {
        @Suppress("UnusedPrivateProperty")
        fun fromName(key: String): ScreenType {
            return entries.firstOrNull { it.name.equals(key, ignoreCase = true) } ?: NATIVE
        }
    }
}
