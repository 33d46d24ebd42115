/*
 * Groups a list of ScreenConfig entries into one configuration object.
 */
package com.teltelin.swagbucksmobile.view.capacitor

data class AppConfig(
    val screens: List<ScreenConfig>
)
