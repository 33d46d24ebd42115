/*
 * Shape of a Gimbal server reply read with Gson: a numeric status, an optional message and an
 * optional array of survey entries. SerializedName maps each JSON key onto its field, and the
 * nested SurveysEntity holds each survey's project id, notification text, link and delay. Getters
 * and setters pass values through unchanged.
 */
package com.teltelin.swagbucksmobile.model.repository.model;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class GimbalResponseBean {
    public static  final int $stable = 8;
    /**
     * If the reply has no status key, Gson leaves this field at 0.
     */
    @SerializedName("status")
    private int status;
    /**
     * The empty alternate list means only the exact key message is matched.
     */
    @SerializedName(alternate = {}, value = "message")

    @Nullable
    private String message;
    /**
     * Stays null when surveys is absent, so callers must check before iterating; an empty JSON
     * array gives a zero-length array instead.
     */
    @SerializedName(alternate = {}, value = "surveys")

    @Nullable
    private SurveysEntity[] surveys;

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    @Nullable
    public final String getMessage() {
        return message;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    @Nullable
    public final SurveysEntity[] getSurveys() {
        return surveys;
    }

    public final void setSurveys(@Nullable SurveysEntity[] surveys) {
        this.surveys = surveys;
    }

    @StabilityInferred(parameters = 0)
    public static final class SurveysEntity {
        public static  final int $stable = 8;
        @SerializedName("project_id")
        private int project_id;
        @SerializedName("push_notification_message")

        @Nullable
        private String push_notification_message;
        @SerializedName("survey_link")
        @Nullable
        private String survey_link;
        /**
         * Left at 0 when the key is missing, which looks the same as an explicit zero delay.
         */
        @SerializedName("push_notification_delay")
        private int push_notification_delay;

        public final int getProject_id() {
            return project_id;
        }

        public final void setProject_id(int project_id) {
            this.project_id = project_id;
        }

        @Nullable
        public final String getPush_notification_message() {
            return push_notification_message;
        }

        public final void setPush_notification_message(@Nullable String push_notification_message) {
            this.push_notification_message = push_notification_message;
        }

        @Nullable
        public final String getSurvey_link() {
            return survey_link;
        }

        public final void setSurvey_link(@Nullable String survey_link) {
            this.survey_link = survey_link;
        }

        public final int getPush_notification_delay() {
            return push_notification_delay;
        }

        public final void setPush_notification_delay(int push_notification_delay) {
            this.push_notification_delay = push_notification_delay;
        }
    }

}
