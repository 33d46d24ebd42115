/*
 * Holds one profile survey answer option, where Gson maps the snake_case keys answer_id and
 * answer_text, and every field is nullable.
 */
package com.teltelin.modules.networking.data.model.response

import com.google.gson.annotations.SerializedName

data class ProfileSurveyAnswerDomain(
    @SerializedName("answer_id") val answerId: Long?,
    @SerializedName("answer_text") val answerText: String?,
    @SerializedName("exclusive") val exclusive: Boolean?
)
