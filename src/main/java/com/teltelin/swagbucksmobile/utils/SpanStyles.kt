/*
 * Serializable span styles: either bold, or a link with a url and an Int description.
 */
package com.teltelin.swagbucksmobile.utils

import kotlinx.serialization.Serializable

@Serializable
sealed class SpanStyles {
    @Serializable
    data object Bold : SpanStyles()

    @Serializable
    data class Link(val url: String, val urlDescription: Int) : SpanStyles()
}
