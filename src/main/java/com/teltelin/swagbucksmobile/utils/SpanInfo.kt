/*
 * Marks a character range to style; it is bold when no type is given.
 */
package com.teltelin.swagbucksmobile.utils

import kotlinx.serialization.Serializable

@Serializable
data class SpanInfo(val start: Int, val end: Int, val type: SpanStyles = SpanStyles.Bold)
