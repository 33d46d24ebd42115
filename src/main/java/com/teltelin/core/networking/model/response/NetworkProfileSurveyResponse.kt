package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

/**
 * The answer of apm-47 (profile survey): the next question and the award progress. Every field
 * may be missing.
 */
data class NetworkProfileSurveyResponse(
    @SerializedName("status")
    val status: Long? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("answers_for_award")
    val answersForAward: Long? = null,
    @SerializedName("answers_progress")
    val answersProgress: Long? = null,
    @SerializedName("award_amount")
    val awardAmount: Long? = null,
    @SerializedName("question")
    val profileSurveyQuestionDomain: NetworkProfileSurveyQuestion? = null,
    @SerializedName("response_code")
    val responseCode: Long? = null,
    @SerializedName("surveys_disabled")
    val surveysDisabled: Boolean? = null,
    @SerializedName("was_awarded")
    val wasAwarded: Boolean? = null,
)
