/*
 * Top-level holder for the screen configuration, given as a list of screens.
 */
package com.teltelin.swagbucksmobile.config.remote.model

import androidx.annotation.Keep

@Keep
data class ScreensConfig(
    val screens: List<Screen>
)
