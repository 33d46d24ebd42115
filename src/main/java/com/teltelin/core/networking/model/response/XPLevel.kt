/*
 * Response model for one XP level, with every field nullable and defaulting to null.
 */
package com.teltelin.core.networking.model.response

data class XPLevel(
    val xpStart: Int? = null,
    val xpEnd: Int? = null,
    val boxLabel: String? = null,
    val colorHex: String? = null,
    val maxPrize: Int? = null
)
