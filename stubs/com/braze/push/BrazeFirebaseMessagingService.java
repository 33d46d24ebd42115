// Stand-in for com.braze.push.BrazeFirebaseMessagingService of the Braze SDK (not served): tells a
// Braze push (data key "_ab" = "true") from others and shows it through the custom notification
// factory; keeps the last push token.
package com.braze.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import com.braze.Braze;
import com.braze.IBrazeNotificationFactory;
import com.braze.models.push.BrazeNotificationPayload;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import java.util.Map;

public class BrazeFirebaseMessagingService extends FirebaseMessagingService {
    private static String pushToken;

    public static boolean isBrazePushNotification(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        return data != null && "true".equals(data.get("_ab"));
    }

    /** False for a push that is not Braze's, which the caller handles itself. */
    public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage remoteMessage) {
        if (!isBrazePushNotification(remoteMessage)) return false;
        BrazeNotificationPayload payload = new BrazeNotificationPayload(context, remoteMessage.getData());
        IBrazeNotificationFactory factory = Braze.getCustomBrazeNotificationFactory();
        Notification notification = factory != null ? factory.createNotification(payload) : null;
        if (notification == null) {
            androidx.core.app.NotificationCompat.Builder builder = BrazeNotificationFactory.populateNotificationBuilder(payload);
            notification = builder != null ? builder.setSmallIcon(android.R.drawable.stat_notify_chat).build() : null;
        }
        if (notification != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(remoteMessage.getData().hashCode(), notification);
        }
        return true;
    }

    public static void handleOnNewToken(Context context, String token) {
        pushToken = token;
    }

    public static String getPushToken() {
        return pushToken;
    }
}
