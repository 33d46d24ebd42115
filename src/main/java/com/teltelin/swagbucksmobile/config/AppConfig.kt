/*
 * Top-level configuration holding the screen list and the feature flags, kept for reflection.
 */
package com.teltelin.swagbucksmobile.config

import androidx.annotation.Keep

@Keep
data class AppConfig(
    val screens: List<ScreenConfig>,
    val featureFlags: FeatureFlags
)
