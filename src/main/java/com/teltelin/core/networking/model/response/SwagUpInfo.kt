/*
 * Response model whose fields are all nullable; it and its nested entries implement
 * java.io.Serializable.
 */
package com.teltelin.core.networking.model.response

import java.io.Serializable

data class SwagUpInfo(
    val swagupID: Int?,
    val endDate: String?,
    val extraFields: List<ExtraField>?,
    val activityCompletions: Int?,
    val activate: Boolean?
) : Serializable {
    /**
     * Each entry pairs a type string with an Int value.
     */
    data class ExtraField(
        val dataType: String?,
        val value: Int?
    ) : Serializable
}
