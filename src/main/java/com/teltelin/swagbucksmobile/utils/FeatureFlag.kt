package com.teltelin.swagbucksmobile.utils

/**
 * FeatureFlag is an object that manages feature flags based on the current flavor of the application.
 * It provides methods to check if a specific feature is enabled and to retrieve the current flavor.
 *
 */
object FeatureFlag {

    /**
     * Returns the current flavor of the application based on the build configuration.
     *
     * @return The current flavor as an [Apps] enum value.
     */
    val currentFlavor: Apps
        get() = Apps.valueOf(FLAVOR_NAME)

    /**
     * Checks if a specific feature is enabled for the current flavor.
     *
     * @param feature The feature to check.
     * @return True if the feature is enabled, false otherwise.
     */
    fun hasFeature(feature: Features): Boolean {
        // Each feature decides for itself; this does not depend on the current flavor.
        return feature.isEnabled
    }
}
