/*
 * Gson model of a response holding a status code, an optional message, and an optional list of
 * SurveyEntity items.
 */
package com.teltelin.swagbucksmobile.model.repository.model

import com.google.gson.annotations.SerializedName

data class GimbalResponse(
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String?,
    @SerializedName("surveys") val surveys: List<SurveyEntity>?
)
