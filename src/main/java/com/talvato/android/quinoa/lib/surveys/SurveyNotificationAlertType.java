package com.talvato.android.quinoa.lib.surveys;

import android.app.Notification;

/**
 * How a survey notification alerts the user, as named in the config's "alertTypeStr".
 */
public enum SurveyNotificationAlertType {
    SILENT(0),
    SOUND(Notification.DEFAULT_SOUND),
    VIBRATE(Notification.DEFAULT_VIBRATE),
    ALL(Notification.DEFAULT_ALL);

    private final int defaults;

    SurveyNotificationAlertType(int defaults) {
        this.defaults = defaults;
    }

    /** The Notification defaults flags of this alert type. */
    public int getDefaults() {
        return defaults;
    }

    /** The type of the given name; an empty or unknown name gives ALL. */
    public static SurveyNotificationAlertType fromName(String name) {
        for (SurveyNotificationAlertType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return ALL;
    }
}
