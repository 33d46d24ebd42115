package com.talvato.android.quinoa.lib.surveys.external;

/**
 * What a host app reports when the user clicks a survey notification the app showed itself.
 */
public class NotificationClickData {

    private final String notificationId;

    public NotificationClickData(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getNotificationId() {
        return notificationId;
    }
}
