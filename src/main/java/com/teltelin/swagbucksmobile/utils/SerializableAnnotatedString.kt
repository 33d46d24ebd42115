/*
 * Holds a string resource id plus the spans that style ranges of it.
 */
package com.teltelin.swagbucksmobile.utils

import androidx.annotation.StringRes

import kotlinx.serialization.Serializable

@Serializable
data class SerializableAnnotatedString(
    @StringRes val text: Int,
    val spans: List<SpanInfo> = emptyList()
)
