package com.talvato.android.quinoa.lib.surveys;

import android.app.NotificationManager;
import android.os.Build;
import android.text.TextUtils;

import com.talvato.android.quinoa.lib.surveys.external.InvalidNotificationPrefsException;
import com.talvato.android.quinoa.lib.surveys.external.NotificationPrefs;

/**
 * Checks the notification preferences a host app passes: they must name a channel, and on
 * Android 8 and later that channel must exist.
 */
public class NotificationPrefsValidator {

    private final NotificationManager notificationManager;

    public NotificationPrefsValidator(NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    public void validate(NotificationPrefs notificationPrefs) throws InvalidNotificationPrefsException {
        if (notificationPrefs == null) {
            throw new InvalidNotificationPrefsException("Notification preferences are null.");
        }
        if (TextUtils.isEmpty(notificationPrefs.getChannelId())) {
            throw new InvalidNotificationPrefsException("Notification channel id is missing.");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null
                && notificationManager.getNotificationChannel(notificationPrefs.getChannelId()) == null) {
            throw new InvalidNotificationPrefsException("Notification channel does not exist: "
                    + notificationPrefs.getChannelId());
        }
    }
}
