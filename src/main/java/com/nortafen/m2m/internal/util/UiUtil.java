/*
 * Provides notification, toast and title helpers for the UI. showNotification builds and posts a
 * notification whose icon and channel come from the stored service config, whose tap action comes
 * from NotificationHandler, and whose sound is the shared static soundResId. cancelNotification
 * removes a notification by the same id, and truncateTitle and removePrefix shorten text.
 */
package com.nortafen.m2m.internal.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.log.Log;

import androidx.core.app.NotificationCompat;
import unnamed.NotificationFlags;

public class UiUtil {
    public static final int MAX_TITLE_LENGTH = 30;

    public static int soundResId;

    private UiUtil() {
        //NO-OP
    }

    public static void cancelNotification(final Context ctx, final int notificationId) {
        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
    }

    /**
     * Drops prefix.length() leading characters without checking that label starts with prefix, so
     * ("beacon_7", "beacon_") gives "7" and ("abc", "xy") gives "c". A null label, or a prefix
     * longer than label, gives "".
     */
    public static String removePrefix(final String label, final String prefix) {
        if (label == null || prefix.length() > label.length()) {
            return "";
        }
        return label.substring(prefix.length(), label.length());
    }

    /**
     * Titles of up to 30 characters pass through unchanged. A longer one is cut after its first
     * ',', '!' or '.' when that first part fits, so "Big sale today, come in now for deals"
     * becomes "Big sale today," with the delimiter kept. Otherwise it is cut to 30 characters and
     * then back to the last space, which drops that space; with no space the 30 characters are
     * returned.
     */
    public static String truncateTitle(final String title) {
        if (title == null) {
            return "";
        }
        String truncatedTitle = "";
        if (title.length() > MAX_TITLE_LENGTH) {
            //split by special characters
            String[] titleParts = title.split("[,!.]");
            //if the first part of the title is longer than max length, truncate, using whitespace
            if (titleParts[0].length() > MAX_TITLE_LENGTH) {
                truncatedTitle = title.substring(0, MAX_TITLE_LENGTH);
                int lastWhitespaceIndex = truncatedTitle.lastIndexOf(" ");
                // a safeguard: if there is no whitespace found pass the truncated title as is
                if (lastWhitespaceIndex == -1) {
                    return truncatedTitle;
                }
                truncatedTitle = truncatedTitle.substring(0, lastWhitespaceIndex);
            } else if (title.length() > titleParts[0].length()) {
                truncatedTitle = title.substring(0, titleParts[0].length() + 1);
            }
        } else {
            truncatedTitle = title;
        }
        return truncatedTitle;
    }

    /**
     * A toast for the developer: shown only while the debug log is on.
     */
    public static void debugToast(final Context context, final String text) {
        // Both the debug log and the app log must be enabled for the toast to show.
        if (Log.debugLog.isEnabled() && Log.appLog.isEnabled()) {
            showToast(context, text);
        }
    }

    public static void showToast(final Context context, final String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void placeholder(final Context context, final String url) {
    //NO_OP
    }



    @SuppressLint("InlinedApi")
    public static void showNotification(final Context context, final int notificationId, final String title, final String message,
                                        final boolean isOngoing, final String eventId, final String metadata) {

        final Context appContext = context.getApplicationContext();
        int notificationIcon = M2MSvcConfig.loadOrCreate(appContext).getNotificationDrawableId();
        String notificationChannelId = M2MSvcConfig.loadOrCreate(context).getNotificationChannelId();
        // A missing channel id only logs a warning. The notification is still built below under
        // the fallback id "m2m_channel_id_not set".
        if (notificationChannelId == null) {
            if (context.getApplicationInfo().targetSdkVersion >= android.os.Build.VERSION_CODES.O) {
                Log.debugLog.warn("WARN", "M2MBeaconMonitor.setNotificationChannelId() must be called when targeting Android O and greater, in order to receive notifications on Android O devices");
            }
        }


        NotificationCompat.Builder builder;
        if (context.getApplicationInfo().targetSdkVersion >= android.os.Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(appContext, notificationChannelId == null ? "m2m_channel_id_not set" : notificationChannelId);
        } else {
            builder = new NotificationCompat.Builder(appContext);
        }

        final NotificationHandler notificationHandler = new NotificationHandler();

        final PendingIntent pendingIntent = notificationHandler.createPendingIntent(
                context, notificationId, true, message, title, eventId, metadata, NotificationFlags.DEFAULT.getValue());

        builder.setContentTitle(title)
                .setContentIntent(pendingIntent)
                .setSmallIcon(notificationIcon)
                .setContentText(message);

        final NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        builder.setStyle(bigTextStyle);
        int flags;
        // 4 is Notification.DEFAULT_LIGHTS and 6 adds DEFAULT_VIBRATE (2). Neither sets
        // DEFAULT_SOUND, so the sound URI set on the builder is the one used, and when isOngoing
        // is true no sound is set.
        if (isOngoing) {
            flags = 4;
        } else {
            builder.setSound(Uri.parse("android.resource://" +
                    appContext.getPackageName() + "/" + soundResId));
            flags = 6;
        }
        builder.setDefaults(flags);
        builder.setAutoCancel(true);

        final Notification notification = builder.build();

        final NotificationManager notificationManager =
                (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with an id already shown replaces that notification, and cancelNotification with
        // the same id removes it.
        notificationManager.notify(notificationId, notification);
    }


}
