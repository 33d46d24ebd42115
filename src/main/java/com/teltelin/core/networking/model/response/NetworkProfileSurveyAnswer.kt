/*
 * One selectable answer of a profile survey question, read by Gson from snake_case keys; every
 * field may be null.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

data class NetworkProfileSurveyAnswer(
    @SerializedName("answer_id") val answerId: Long?,
    @SerializedName("answer_text") val answerText: String?,
    @SerializedName("exclusive") val exclusive: Boolean?
)
