// Stand-in for com.braze.push.BrazeNotificationFactory of the Braze SDK (not served): builds the
// notification of a Braze push from its title and text.
package com.braze.push;

import android.content.Context;
import androidx.core.app.NotificationCompat;
import com.braze.models.push.BrazeNotificationPayload;

public class BrazeNotificationFactory {

    /** Null when the payload has no context to build with. */
    public static NotificationCompat.Builder populateNotificationBuilder(BrazeNotificationPayload payload) {
        Context context = payload.getContext();
        if (context == null) return null;
        String channelId = payload.getNotificationChannelId() != null ? payload.getNotificationChannelId() : "com_appboy_default_notification_channel";
        return new NotificationCompat.Builder(context, channelId)
                .setContentTitle(payload.getTitleText())
                .setContentText(payload.getContentText());
    }
}
