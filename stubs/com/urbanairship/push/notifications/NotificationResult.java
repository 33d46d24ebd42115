// Stand-in for com.urbanairship.push.notifications.NotificationResult of the Airship SDK (not
// served): the notification to post, or none when the push is not to be shown.
package com.urbanairship.push.notifications;

import android.app.Notification;
import androidx.annotation.Nullable;

public class NotificationResult {
    @Nullable
    private final Notification notification;

    private NotificationResult(@Nullable Notification notification) {
        this.notification = notification;
    }

    public static NotificationResult notification(Notification notification) {
        return new NotificationResult(notification);
    }

    public static NotificationResult cancel() {
        return new NotificationResult(null);
    }

    @Nullable
    public Notification getNotification() {
        return notification;
    }
}
