package com.talvato.android.quinoa.lib.surveys;

import com.google.gson.annotations.SerializedName;

/**
 * The survey service's answer to a trigger notification: when to look for new surveys.
 */
public class NotifyTriggerResponse {

    @SerializedName("refresh_survey_availability_in_seconds")
    private Long refreshSurveyAvailabilityInSeconds;

    public NotifyTriggerResponse(Long refreshSurveyAvailabilityInSeconds) {
        this.refreshSurveyAvailabilityInSeconds = refreshSurveyAvailabilityInSeconds;
    }

    public Long getRefreshSurveyAvailabilityInSeconds() {
        return refreshSurveyAvailabilityInSeconds;
    }
}
