/*
 * Gson model of one survey, holding a project id, push notification text and delay, and a survey
 * link. Every field is nullable, so any key missing from the JSON becomes null.
 */
package com.teltelin.swagbucksmobile.model.repository.model

import com.google.gson.annotations.SerializedName

data class SurveyEntity(
    @SerializedName("project_id") val projectId: Int?,
    @SerializedName("push_notification_message") val pushNotificationMessage: String?,
    @SerializedName("push_notification_delay") val pushNotificationDelay: Int?,
    @SerializedName("survey_link") val surveyLink: String?
)
