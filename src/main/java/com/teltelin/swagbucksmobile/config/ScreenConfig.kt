/*
 * One screen entry, made of an id, its ScreenType and a path.
 */
package com.teltelin.swagbucksmobile.config

import androidx.annotation.Keep

@Keep
data class ScreenConfig(
    val id: String,
    val type: ScreenType,
    val path: String,
)
