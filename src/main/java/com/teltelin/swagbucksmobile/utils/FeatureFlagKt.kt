@file:JvmName("FeatureFlagKt")

package com.teltelin.swagbucksmobile.utils

import unnamed.AppConfig

/**
 * Feature flag helpers.
 *
 * Features listed in the build's disabled features are reported as disabled.
 */

private val disabledFeatures: Set<String> = AppConfig.DISABLED_FEATURES.toSet()


/**
 * Features are enabled by default; only names listed in the build's disabled set return false.
 */
internal fun isFeatureEnabled(feature: String): Boolean {
    return !disabledFeatures.contains(feature)
}

/**
 * Spaces are removed so the name matches an Apps enum constant; valueOf throws if no constant
 * matches.
 */
val FLAVOR_NAME: String = "Swagbucks".replace(" ", "")
