package com.talvato.android.quinoa.lib.surveys;

import android.text.TextUtils;

/**
 * Decides whether a downloaded survey or a survey notification can be offered to the user.
 */
public class SurveyValidator {

    /**
     * A survey needs an id and a link, and must not have passed its invite expiry.
     */
    public boolean isValid(Sense360Survey survey) {
        if (survey == null || TextUtils.isEmpty(survey.getSurveyId()) || TextUtils.isEmpty(survey.getSurveyUrl())) {
            return false;
        }
        Long expiration = survey.getInviteExpirationMs();
        return expiration == null || expiration == 0L || expiration > System.currentTimeMillis();
    }

    /**
     * A downloaded notification needs an id and a link.
     */
    public boolean isValid(SurveyNotification notification) {
        return notification != null
                && !TextUtils.isEmpty(notification.getId())
                && !TextUtils.isEmpty(notification.getUrl());
    }

    /**
     * A notification needs an id, a title, a text and a link to be shown.
     */
    public boolean isValidToShow(SurveyNotification notification) {
        return notification != null
                && !TextUtils.isEmpty(notification.getId())
                && !TextUtils.isEmpty(notification.getTitle())
                && !TextUtils.isEmpty(notification.getText())
                && !TextUtils.isEmpty(notification.getUrl());
    }
}
