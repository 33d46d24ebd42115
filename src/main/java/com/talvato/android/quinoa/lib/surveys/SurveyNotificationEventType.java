package com.talvato.android.quinoa.lib.surveys;

/**
 * What happened to a survey notification; the action id is what is stored and uploaded.
 */
public enum SurveyNotificationEventType {
    ACTION_SENT(1),
    ACTION_CLICKED(2),
    ACTION_CANCELED(3),
    ACTION_REFRESHED(4),
    REMOVED(5),
    INVALID_NOTIFICATION(6),
    PERMISSION_DENIED(7),
    USER_OPTED_OUT(8),
    SURVEY_NOTIFICATION_MISSING(9),
    SURVEY_NOTIFICATION_NULL(10);

    private final int actionId;

    SurveyNotificationEventType(int actionId) {
        this.actionId = actionId;
    }

    public int getActionId() {
        return actionId;
    }
}
