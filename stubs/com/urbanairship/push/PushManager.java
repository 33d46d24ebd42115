// Stand-in for com.urbanairship.push.PushManager of the Airship SDK (not served): the push
// listeners and the push token. A received push is posted as a notification when a notification
// provider is set and builds one; the listeners hear whether it was posted.
package com.urbanairship.push;

import android.app.Notification;
import android.content.Context;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import com.urbanairship.UAirship;
import com.urbanairship.push.notifications.NotificationArguments;
import com.urbanairship.push.notifications.NotificationProvider;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushManager {
    private final List<PushListener> pushListeners = new CopyOnWriteArrayList<>();
    private final List<NotificationListener> notificationListeners = new CopyOnWriteArrayList<>();
    private volatile String pushToken;
    private volatile boolean userNotificationsEnabled = true;
    private volatile NotificationProvider notificationProvider;

    public void setNotificationProvider(NotificationProvider provider) {
        notificationProvider = provider;
    }

    public void addPushListener(PushListener listener) {
        pushListeners.add(listener);
    }

    public void removePushListener(PushListener listener) {
        pushListeners.remove(listener);
    }

    public void addNotificationListener(NotificationListener listener) {
        notificationListeners.add(listener);
    }

    /** The user opened the notification of this push. */
    public void onNotificationOpened(NotificationInfo info) {
        for (NotificationListener listener : notificationListeners) {
            listener.onNotificationOpened(info);
        }
    }

    @Nullable
    public String getPushToken() {
        return pushToken;
    }

    public void onTokenChanged(String token) {
        pushToken = token;
    }

    public void onPushReceived(PushMessage message) {
        boolean posted = false;
        NotificationProvider provider = notificationProvider;
        if (provider != null && userNotificationsEnabled) {
            Context context = UAirship.getApplicationContext();
            NotificationArguments arguments = provider.onCreateNotificationArguments(context, message);
            Notification notification = provider.onCreateNotification(context, arguments).getNotification();
            if (notification != null) {
                NotificationManagerCompat.from(context)
                        .notify(arguments.getNotificationTag(), arguments.getNotificationId(), notification);
                posted = true;
            }
        }
        for (PushListener listener : pushListeners) {
            listener.onPushReceived(message, posted);
        }
    }

    /** A push token was delivered, so pushes can reach the device. */
    public boolean isPushAvailable() {
        return pushToken != null;
    }

    public boolean isPushEnabled() {
        return userNotificationsEnabled;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
    }

    @Nullable
    public String getRegistrationToken() {
        return pushToken;
    }

    /** The channel is the device itself here; its id is the push token it was registered with. */
    @Nullable
    public String getChannelId() {
        return pushToken;
    }
}
