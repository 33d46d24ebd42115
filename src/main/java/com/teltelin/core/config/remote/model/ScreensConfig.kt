/*
 * Wraps the list of Screen entries that form the screen configuration.
 */
package com.teltelin.core.config.remote.model

import androidx.annotation.Keep

@Keep
data class ScreensConfig(
    val screens: List<Screen>
)
