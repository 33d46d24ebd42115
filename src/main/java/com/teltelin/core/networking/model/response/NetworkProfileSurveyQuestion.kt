/*
 * One profile survey question with its answers, filled by Gson from snake_case keys; every field,
 * the answer list included, may be null.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

/**
 * The answer list comes from the JSON key answers, not from a key matching its property name.
 */
data class NetworkProfileSurveyQuestion(
    @SerializedName("answers") val profileSurveyAnswerDomain: List<NetworkProfileSurveyAnswer>?,
    @SerializedName("question_id") val questionId: Long?,
    @SerializedName("question_text") val questionText: String?,
    @SerializedName("question_type") val questionType: Long?
)
