/*
 * Supplies fixed HTTPS endpoint URLs for survey, metrics, configuration and place services; the
 * geofence endpoints append a segment to the shared trigger prefix.
 */
package com.talvato.android.quinoa.lib;

public class QuinoaSettings {
    public String getSurveyGeofenceEndpoint() {
        // The prefix already ends with a slash, so the result ends in "triggers/active".
        return getKaleRealTimeSurveysUriPrefix() + "active";
    }

    public String getSurveyMetricsEndpoint() {
        return "https://metrics.survey-api.example/survey/metrics";
    }

    public String getKaleSurveyTestEndpoint() {
        return "https://surveys.survey-api.example/api/v1/test_survey";
    }

    public String notifySurveyGeofenceEndpoint() {
        return getKaleRealTimeSurveysUriPrefix() + "notify";
    }

    public String getConfigurationEndpoint() {
        return "https://config.sdk-vendor.example/android_configuration";
    }

    /**
     * Both geofence endpoints build on this value, so editing it moves them too.
     */
    public String getKaleRealTimeSurveysUriPrefix() {
        return "https://surveys.survey-api.example/api/v1/triggers/";
    }

    public String getPersonalizedPlacesEndpoint() {
        return "https://identify.sdk-vendor.example/personalized_places/identify";
    }

    public String getSurveyAvailabilityEndpoint() {
        return "https://surveys.survey-api.example/v1/survey_availability";
    }

}
