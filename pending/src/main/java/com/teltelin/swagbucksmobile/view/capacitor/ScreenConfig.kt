/*
 * Describes one screen by its id, path and the chosen ScreenType.
 */
package com.teltelin.swagbucksmobile.view.capacitor

data class ScreenConfig(
    val id: String,
    val type: ScreenType,
    val path: String
)
