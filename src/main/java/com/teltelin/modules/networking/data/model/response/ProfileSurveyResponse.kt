/*
 * Carries a survey reply parsed by Gson: status, message, award progress counts and amount,
 * disabled and awarded flags, and the next question nested as ProfileSurveyQuestionDomain.
 */
package com.teltelin.modules.networking.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so any key missing from the JSON reads as null.
 */
data class ProfileSurveyResponse(
    @SerializedName("status")
    val status: Long?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("answers_for_award")
    val answersForAward: Long?,
    @SerializedName("answers_progress")
    val answersProgress: Long?,
    @SerializedName("award_amount")
    val awardAmount: Long?,
    @SerializedName("question")
    val profileSurveyQuestionDomain: ProfileSurveyQuestionDomain?,
    @SerializedName("response_code")
    val responseCode: Long?,
    @SerializedName("surveys_disabled")
    val surveysDisabled: Boolean?,
    @SerializedName("was_awarded")
    val wasAwarded: Boolean?
)
