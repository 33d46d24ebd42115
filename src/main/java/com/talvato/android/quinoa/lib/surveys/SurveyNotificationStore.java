/*
 * Persists the single current survey notification field by field, one key per field, in a
 * multi-process SharedPreferences file chosen by the caller. save writes the ten payload fields in
 * one edit, and load rebuilds a notification from them, using defaults for missing keys.
 * titleTextId is neither saved nor loaded. Different identifiers give separate files, so several
 * stores can coexist, and clear empties only this store's file.
 */
package com.talvato.android.quinoa.lib.surveys;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.talvato.android.quinoa.lib.QuinoaContext;

public class SurveyNotificationStore {

    static final String SURVEY_NOTIFICATION_TITLE_KEY = "survey_notification_title";
    static final String SURVEY_NOTIFICATION_TEXT_KEY = "survey_notification_text";
    static final String SURVEY_NOTIFICATION_TEXT_LIST_KEY = "survey_notification_text_list";
    static final String SURVEY_NOTIFICATION_URL_KEY = "survey_notification_url";
    static final String SURVEY_NOTIFICATION_INTERVAL_KEY = "survey_notification_interval";
    static final String SURVEY_NOTIFICATION_REDIRECT_HANDLER = "survey_notification_redirect_handler";
    static final String SURVEY_NOTIFICATION_ID_KEY = "survey_notification_id";
    static final String SURVEY_NOTIFICATION_PROJECT_ID = "survey_notification_project_id";
    static final String SURVEY_NOTIFICATION_LENGTH_OF_INTERVIEW = "survey_notification_length_of_interview";
    static final String SURVEY_NOTIFICATION_THIRD_PARTY_USER_ID = "survey_notification_third_party_user_id";
    private SharedPreferences preferences;

    public SurveyNotificationStore(@NonNull QuinoaContext quinoaContext, @NonNull String preferencesIdentifier) {
        this.preferences = quinoaContext.getMultiProcessSharedPreferences(preferencesIdentifier);
    }

    public SurveyNotification load() {
        String id = preferences.getString(SURVEY_NOTIFICATION_ID_KEY, null);
        String title = preferences.getString(SURVEY_NOTIFICATION_TITLE_KEY, null);
        String text = preferences.getString(SURVEY_NOTIFICATION_TEXT_KEY, null);
        String textList = preferences.getString(SURVEY_NOTIFICATION_TEXT_LIST_KEY, null);
        String url = preferences.getString(SURVEY_NOTIFICATION_URL_KEY, null);
        // Defaults to 10800 when nothing is saved, the same value save writes for a null interval,
        // so a null interval comes back as 10800.
        long interval = preferences.getLong(SURVEY_NOTIFICATION_INTERVAL_KEY, 10800L);
        String redirectHandler = preferences.getString(SURVEY_NOTIFICATION_REDIRECT_HANDLER, null);
        String projectId = preferences.getString(SURVEY_NOTIFICATION_PROJECT_ID, null);
        // A missing key gives 0, and save writes 0 for null, so a null length reads back as 0; the
        // -1 from the short constructor survives the round trip.
        Integer lengthOfInterview = preferences.getInt(SURVEY_NOTIFICATION_LENGTH_OF_INTERVIEW, 0);
        String thirdPartyUserId = preferences.getString(SURVEY_NOTIFICATION_THIRD_PARTY_USER_ID, null);

        // Always uses the full constructor, so a store with nothing saved still returns a non-null
        // notification whose string fields are null.
        return new SurveyNotification(id, title, text, textList, url, interval, redirectHandler,
                projectId, lengthOfInterview, thirdPartyUserId);
    }

    /**
     * The null checks below are needed because putInt and putLong take primitives, and unboxing a
     * null getter result would throw. Android treats a null string passed to putString as a
     * removal of that key.
     */
    public void save(@NonNull SurveyNotification notification) {
        preferences.edit()
                .putString(SURVEY_NOTIFICATION_ID_KEY, notification.getId())
                .putString(SURVEY_NOTIFICATION_URL_KEY, notification.getUrl())
                .putString(SURVEY_NOTIFICATION_PROJECT_ID, notification.getProjectId())
                .putInt(SURVEY_NOTIFICATION_LENGTH_OF_INTERVIEW, notification.getLengthOfInterview() == null ? 0 : notification.getLengthOfInterview())
                .putString(SURVEY_NOTIFICATION_THIRD_PARTY_USER_ID, notification.getThirdPartyUserId())
                .putString(SURVEY_NOTIFICATION_TITLE_KEY, notification.getTitle())
                .putString(SURVEY_NOTIFICATION_TEXT_KEY, notification.getText())
                .putString(SURVEY_NOTIFICATION_TEXT_LIST_KEY, notification.getTextList())
                .putLong(SURVEY_NOTIFICATION_INTERVAL_KEY, notification.getInterval() == null ? 10800L : notification.getInterval())
                .putString(SURVEY_NOTIFICATION_REDIRECT_HANDLER, notification.getRedirectHandler())
                .apply();
    }

    /**
     * Lets the caller choose the fallback, unlike load, which always falls back to 10800.
     */
    public long getInterval(long defaultInterval) {
        return preferences.getLong(SURVEY_NOTIFICATION_INTERVAL_KEY, defaultInterval);
    }

    /**
     * Removes every key in this preferences file, not only the survey keys.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }
}
