/*
 * Describes the survey list payload plus account flags; Gson's SerializedName maps the JSON keys
 * onto is-prefixed properties.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

/**
 * When built with no arguments, status is 200 and coppa compliance is true, but surveys is null
 * rather than empty.
 */
data class NetworkSurveyDataResponse(
    @SerializedName("profile_complete") val isProfile_complete: Boolean = false,
    @SerializedName("verified") val isVerified: Boolean = false,
    @SerializedName("surveys_disabled") val isSurveys_disabled: Boolean = false,
    val status: Int = 200,
    @SerializedName("coppa_compliant") val isCoppa_compliant: Boolean = true,
    val message: String? = null,
    val answerPromoEndDate: Long = 0,
    val answerPromoMultiplier: Double = 0.0,
    @SerializedName("hasAnswerPromo") val isHasAnswerPromo: Boolean = false,
    var surveys: List<NetworkSurveyResponse>?=null,
)
