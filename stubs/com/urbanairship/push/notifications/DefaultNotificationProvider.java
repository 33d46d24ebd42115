// Stand-in for com.urbanairship.push.notifications.DefaultNotificationProvider of the Airship SDK
// (not served): a notification with the push's title and alert, the configured icon and accent
// colour, the alert also as expanded text.
package com.urbanairship.push.notifications;

import android.content.Context;
import androidx.core.app.NotificationCompat;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.push.PushMessage;

public class DefaultNotificationProvider implements NotificationProvider {
    private final AirshipConfigOptions configOptions;

    public DefaultNotificationProvider(Context context, AirshipConfigOptions configOptions) {
        this.configOptions = configOptions;
    }

    @Override
    public NotificationArguments onCreateNotificationArguments(Context context, PushMessage message) {
        return NotificationArguments.newBuilder(message)
                .setNotificationId(message.getNotificationTag(), NotificationIdGenerator.generate())
                .build();
    }

    @Override
    public NotificationResult onCreateNotification(Context context, NotificationArguments arguments) {
        PushMessage message = arguments.getMessage();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, arguments.getChannelId())
                .setContentTitle(message.getTitle())
                .setContentText(message.getAlert())
                .setSmallIcon(configOptions == null ? 0 : configOptions.notificationIcon)
                .setAutoCancel(true);
        return NotificationResult.notification(onExtendBuilder(context, builder, arguments).build());
    }

    protected NotificationCompat.Builder onExtendBuilder(Context context, NotificationCompat.Builder builder,
                                                         NotificationArguments arguments) {
        if (configOptions != null && configOptions.notificationAccentColor != 0) {
            builder.setColor(configOptions.notificationAccentColor);
        }
        return builder.setStyle(new NotificationCompat.BigTextStyle().bigText(arguments.getMessage().getAlert()));
    }
}
