/*
 * Shows a delayed app-to-app notification and reports whether notifications can currently be
 * shown. A single shared instance is built from the application context, and the package-private
 * constructor lets tests inject the handler, notification managers, builder and configuration.
 * displayAppToAppNotification posts work to the handler, and that work resolves the title and body
 * through the configuration's copy with string-resource defaults. It then creates the channel on
 * Android O and later, builds the notification through the NotificationProvider and posts it under
 * the type's fixed id.
 */
package com.rallelio.sdk.internal;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.annotation.VisibleForTesting;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.rallelio.sdk.R;
import com.rallelio.sdk.internal.models.Configuration;

@SuppressWarnings("ConstantConditions")
public class NotificationFactory {

    private static NotificationFactory instance;

    private final Context context;
    private final Handler handler;
    private final NotificationManagerCompat notificationManagerCompat;
    private final NotificationManager notificationManager;
    private final NotificationProvider notificationProvider;
    private final Configuration configuration;

    /**
     * These are resource ids, not strings; getChannelId and getChannelName resolve them through
     * context.getString on each use.
     */
    @StringRes
    static final int NOTIFICATION_CHANNEL_ID = R.string.btn_notification_channel_id;
    @StringRes
    static final int NOTIFICATION_CHANNEL_NAME = R.string.btn_notification_channel_title;

    @MainThread
    public static NotificationFactory getInstance(Context context) {
        // Once the instance exists, the context passed to later calls is ignored, and the
        // Configuration object read here is the one used for every later string lookup.
        if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            instance = new NotificationFactory(applicationContext,
                    new Handler(Looper.getMainLooper()),
                    NotificationManagerCompat.from(applicationContext),
                    (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE),
                    new NotificationFactoryProvider(),
                    ButtonPrivate.getButton().getConfiguration()
            );
        }
        return instance;
    }

    @VisibleForTesting
    NotificationFactory(@NonNull Context context,
                        @NonNull Handler handler,
                        @Nullable NotificationManagerCompat notificationManagerCompat,
                        @Nullable NotificationManager notificationManager,
                        @Nullable NotificationProvider notificationProvider,
                        @Nullable Configuration configuration) {
        this.context = context;
        this.handler = handler;
        this.notificationManagerCompat = notificationManagerCompat;
        this.notificationManager = notificationManager;
        this.notificationProvider = notificationProvider;
        this.configuration = configuration;
    }

    public void displayAppToAppNotification(final Intent intent) {
        // Strings and the package label are resolved when the runnable runs 5000 ms later on the
        // handler's thread, the main looper in production, not at call time.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String title = getLocalizedString(
                        "APP_TO_APP_NOTIFICATION_TITLE",
                        R.string.btn_app_to_app_notification_title).toString();
                // The target app's label is passed as a format argument to the body; an
                // uninstalled package gives an empty label here.
                String content = getLocalizedString(
                        "APP_TO_APP_NOTIFICATION_BODY",
                        R.string.btn_app_to_app_notification_body,
                        getApplicationName(intent)).toString();
                displayNotification(NotificationType.APP_TO_APP_NOTIFICATION, intent, title, content);
            }
        }, 5000);
    }

    /**
     * Returns whether or not notifications are allowed
     *
     * @see androidx.core.app.NotificationManagerCompat
     */
    public boolean areNotificationsEnabled() {
        // A channel set to IMPORTANCE_NONE blocks notifications even when the app-level switch is
        // on, so it is checked first; a channel not yet created returns null and falls through to
        // the app-level check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(getChannelId());
            if (notificationChannel != null && notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }
        return notificationManagerCompat.areNotificationsEnabled();
    }

    private void displayNotification(NotificationType type, Intent intent, String title, String content) {
        // Channels exist only from Android O; calling createNotificationChannel again for an
        // existing id does not reset an importance the user changed, so it is safe to run before
        // every notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        Notification notification = notificationProvider.getNotification(context, type, intent, title, content, NotificationCompat.PRIORITY_DEFAULT);
        // The fixed id (1986 for APP_TO_APP_NOTIFICATION) makes a later notification of the same
        // type replace the earlier one.
        notificationManagerCompat.notify(type.getNotificationId(), notification);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        String channelId = getChannelId();
        String channelName = getChannelName();
        int priority = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, priority);
        notificationManager.createNotificationChannel(channel);
    }

    private String getApplicationName(Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        String applicationName;
        try {
            // A NameNotFoundException for the intent's package yields an empty name, which still
            // fills the body's format argument.
            ApplicationInfo ai = packageManager.getApplicationInfo(intent.getPackage(), PackageManager.GET_META_DATA);
            applicationName = packageManager.getApplicationLabel(ai).toString();
        } catch (PackageManager.NameNotFoundException e) {
            applicationName = "";
        }
        return applicationName;
    }

    private CharSequence getLocalizedString(String key, @StringRes int defaultResource, Object... args) {
        // Formatting is delegated to the configuration's copy, given the key, the default string
        // resource and the format arguments.
        return configuration.getCopy().getFormattedString(context, key, defaultResource, args);
    }

    private String getChannelId() {
        return context.getString(NOTIFICATION_CHANNEL_ID);
    }

    private String getChannelName() {
        return context.getString(NOTIFICATION_CHANNEL_NAME);
    }

    // typed enum of notifications
    enum NotificationType {
        /**
         * Each type carries its own id, which displayNotification passes to notify.
         */
        APP_TO_APP_NOTIFICATION(1986);

        private final int notificationId;

        NotificationType(int notificationId) {
            this.notificationId = notificationId;
        }

        public int getNotificationId() {
            return this.notificationId;
        }
    }

    // extract notification building to enable injection
    interface NotificationProvider {
        /**
         * Returns the finished Notification; priority is a NotificationCompat constant,
         * PRIORITY_DEFAULT when called from displayNotification.
         */
        Notification getNotification(Context context, NotificationType type, Intent intent, String title, String content, int priority);
    }

    static class NotificationFactoryProvider implements NotificationProvider {
        /**
         * Only the outer class can create it; getInstance supplies one as the default provider.
         */
        private NotificationFactoryProvider() {

        }

        @Override
        public Notification getNotification(Context context, NotificationType type, Intent intent, String title, String content, int priority) {
            // Uses the same channel id string as createNotificationChannel, so on Android O and
            // later the notification goes to the channel created just before.
            final String channelId = context.getString(NOTIFICATION_CHANNEL_ID);
            // Auto-cancel removes the notification when tapped. With request code -1 and
            // FLAG_UPDATE_CURRENT, a matching earlier PendingIntent has its extras replaced by
            // this intent's. From Android 12 on, a PendingIntent must state its mutability.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.btn_ic_app_installed_action)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setPriority(priority)
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, -1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            return builder.build();
        }
    }
}
