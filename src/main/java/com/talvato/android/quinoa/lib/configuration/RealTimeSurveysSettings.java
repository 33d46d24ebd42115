package com.talvato.android.quinoa.lib.configuration;

import com.google.gson.annotations.SerializedName;

/**
 * Settings of real-time surveys: whether they run, whether their notifications are shown, and
 * whether an approximate location is enough for them, and whether surveys are downloaded after a
 * trigger.
 */
public class RealTimeSurveysSettings {

    @SerializedName("real_time_surveys_enabled")
    private boolean realTimeSurveysEnabled;

    @SerializedName("survey_notifications_enabled")
    private boolean surveyNotificationsEnabled;

    @SerializedName("approximate_location_allowed")
    private boolean approximateLocationAllowed;

    @SerializedName("download_surveys_enabled")
    private boolean downloadSurveysEnabled;

    public RealTimeSurveysSettings() {
        this(false, false, false);
    }

    public RealTimeSurveysSettings(boolean realTimeSurveysEnabled, boolean surveyNotificationsEnabled,
                                   boolean approximateLocationAllowed) {
        this.realTimeSurveysEnabled = realTimeSurveysEnabled;
        this.surveyNotificationsEnabled = surveyNotificationsEnabled;
        this.approximateLocationAllowed = approximateLocationAllowed;
    }

    public boolean getRealTimeSurveysEnabled() {
        return realTimeSurveysEnabled;
    }

    public boolean getSurveyNotificationsEnabled() {
        return surveyNotificationsEnabled;
    }

    public boolean getApproximateLocationAllowed() {
        return approximateLocationAllowed;
    }

    /** Whether surveys are downloaded again after the server was told of a trigger. */
    public boolean getDownloadSurveysEnabled() {
        return downloadSurveysEnabled;
    }
}
