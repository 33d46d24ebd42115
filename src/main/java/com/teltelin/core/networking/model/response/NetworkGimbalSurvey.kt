/*
 * Describes one survey entry, mapping snake_case JSON keys to Kotlin properties through Gson's
 * SerializedName annotations.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

data class NetworkGimbalSurvey(
    @SerializedName("project_id") val projectId: Int? = null,
    @SerializedName("push_notification_message") val pushNotificationMessage: String? = null,
    @SerializedName("push_notification_delay") val pushNotificationDelay: Int? = null,
    @SerializedName("survey_link") val surveyLink: String? = null
)
