/*
 * Holds one survey question parsed by Gson: its id, text, type, and an answers list that may
 * itself be null or hold null entries.
 */
package com.teltelin.modules.networking.data.model.response

import com.google.gson.annotations.SerializedName

data class ProfileSurveyQuestionDomain(
    @SerializedName("answers")
    val profileSurveyAnswerDomain: List<ProfileSurveyAnswerDomain?>?,
    @SerializedName("question_id")
    val questionId: Long?,
    @SerializedName("question_text")
    val questionText: String?,
    @SerializedName("question_type")
    val questionType: Long?
)
