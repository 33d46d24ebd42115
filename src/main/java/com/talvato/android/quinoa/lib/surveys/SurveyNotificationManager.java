package com.talvato.android.quinoa.lib.surveys;

import android.content.SharedPreferences;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;

import java.util.List;

/**
 * Keeps the current survey notification (as JSON in the SDK's preferences) and the downloaded
 * surveys (in the survey store).
 */
public class SurveyNotificationManager {

    private static final Tracer TRACER = new Tracer("SurveyNotificationManager");
    static final String NOTIFICATION_STORE = "sense360_survey_notification";
    static final String NOTIFICATION_KEY = "survey_notification";

    private final QuinoaContext quinoaContext;
    private final SurveyValidator surveyValidator;
    private final SharedPreferences preferences;

    public SurveyNotificationManager(QuinoaContext quinoaContext, SurveyValidator surveyValidator) {
        this.quinoaContext = quinoaContext;
        this.surveyValidator = surveyValidator;
        this.preferences = quinoaContext.getMultiProcessSharedPreferences(NOTIFICATION_STORE);
    }

    /**
     * Saves the notification; a null notification removes the saved one.
     */
    public void saveSurveyNotification(SurveyNotification notification) {
        SharedPreferences.Editor editor = preferences.edit();
        if (notification == null) {
            editor.remove(NOTIFICATION_KEY);
        } else {
            editor.putString(NOTIFICATION_KEY, GlobalGson.INSTANCE.toJson(notification));
        }
        editor.commit();
    }

    /**
     * @return the saved notification, or null when none is saved or it cannot be read
     */
    public SurveyNotification loadNotification() {
        String json = preferences.getString(NOTIFICATION_KEY, null);
        if (json == null) {
            return null;
        }
        try {
            return GlobalGson.INSTANCE.fromJson(json, SurveyNotification.class);
        } catch (Exception e) {
            TRACER.traceError(e);
            return null;
        }
    }

    /**
     * @return the refresh interval of the saved notification, or the given default when there is
     * no notification or it has no interval
     */
    public long getInterval(long defaultInterval) {
        SurveyNotification notification = loadNotification();
        if (notification == null || notification.getInterval() == null) {
            return defaultInterval;
        }
        return notification.getInterval();
    }

    public long markSurveysAsOld() {
        return new SurveyStore(quinoaContext, surveyValidator).markSurveysAsOld();
    }

    public void saveSurveys(List<Sense360Survey> surveys) {
        SurveyStore surveyStore = new SurveyStore(quinoaContext, surveyValidator);
        for (Sense360Survey survey : surveys) {
            surveyStore.save(survey);
        }
    }
}
