// Stand-in for com.urbanairship.push.notifications.NotificationProvider of the Airship SDK (not
// served): builds the notification that the push manager posts for a received push.
package com.urbanairship.push.notifications;

import android.content.Context;
import com.urbanairship.push.PushMessage;

public interface NotificationProvider {
    NotificationArguments onCreateNotificationArguments(Context context, PushMessage message);

    NotificationResult onCreateNotification(Context context, NotificationArguments arguments);
}
