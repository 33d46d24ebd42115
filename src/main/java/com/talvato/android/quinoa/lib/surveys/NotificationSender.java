/*
 * Posts a single survey notification under one fixed id, and lets callers cancel it or check
 * whether any notification is showing. send reads the app's notification prefs to choose a
 * channel. It falls back to the default channel, asking for it to be created, when the prefs are
 * invalid or when, on Oreo and later, the app's channel is not registered. buildNotification then
 * sets title, text, icon, alert defaults and two PendingIntents that send clicks and dismissals to
 * SurveyNotificationActivity. Because every post uses NOTIFICATION_ID, a new send replaces the
 * previous notification, and clearNotification removes whichever one is current.
 */
package com.talvato.android.quinoa.lib.surveys;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.R;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;
import com.talvato.android.quinoa.lib.configuration.GeneralConfigType;
import com.talvato.android.quinoa.lib.surveys.external.NotificationPrefs;
import com.talvato.android.quinoa.lib.visit.foregroundservice.ForegroundServiceConfig;

import androidx.annotation.VisibleForTesting;
import androidx.core.app.NotificationCompat;
import androidx.annotation.RequiresApi;

/**
 * Handles sending of survey notifications
 */
public class NotificationSender {

    private static final Tracer TRACER = new Tracer("NotificationSender");

    static final String APP_REDIRECT_HANDLER = "app";
    static final String SENSE360_REDIRECT_HANDLER = "sense360";

    /**
     * Keys for the extras carried by the click and delete intents built below.
     */
    static final String EXTRA_TITLE_TEXT_ID = "extra_title_text_id";
    static final String EXTRA_SURVEY_URL = "extra_survey_url";
    static final String EXTRA_REDIRECT_HANDLER = "extra_redirect_handler";

    /**
     * Channel used whenever the app's prefs do not give a usable channel.
     */
    static final String DEFAULT_CHANNEL_ID = "com.talvato.android.quinoa.notification_channel";
    static final String DEFAULT_CHANNEL_NAME = "Survey Opportunities";

    /**
     * Fixed id for every survey notification, so at most one is shown at a time and notify
     * replaces it in place.
     */
    @VisibleForTesting(otherwise = 2)
    static final int NOTIFICATION_ID = 999;

    /**
     * Key for the survey notification's own id from SurveyNotification.getId(), which is separate
     * from the system-level NOTIFICATION_ID.
     */
    public static final String EXTRA_NOTIFICATION_ID = "extra_notification_id";

    private QuinoaContext quinoaContext;
    private NotificationManager notificationManager;
    private NotificationPrefsManager notificationPrefsManager;
    private NotificationChannelCreator notificationChannelCreator;
    private SdkManager sdkManager;
    private ConfigProvider configProvider;

    public NotificationSender(QuinoaContext quinoaContext,
                              ConfigProvider configProvider,
                              NotificationManager notificationManager,
                              NotificationPrefsManager notificationPrefsManager,
                              NotificationChannelCreator notificationChannelCreator,
                              SdkManager sdkManager) {
        this.quinoaContext = quinoaContext;
        this.configProvider = configProvider;
        this.notificationManager = notificationManager;
        this.notificationPrefsManager = notificationPrefsManager;
        this.notificationChannelCreator = notificationChannelCreator;
        this.sdkManager = sdkManager;
    }

    /**
     * Sends out a notification
     *
     * @param notification defines the notification message to be sent out
     */
    public void send(SurveyNotification notification) {
        NotificationPrefs notificationPrefs = notificationPrefsManager.getNotificationPrefs();
        // Starts as the default and changes only in the final branch, where the app's channel is
        // accepted.
        String notificationChanelId = DEFAULT_CHANNEL_ID;

        // Invalid prefs mean the app supplied no channel, so the default channel is requested and
        // the default id is kept.
        if (NotificationPrefs.INVALID_NOTIFICATION_PREFS.equals(notificationPrefs)) {
            notificationChannelCreator.createChannelIfNotCreatedAndOnAtLeastOreo(DEFAULT_CHANNEL_ID, DEFAULT_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getNotificationManager().getNotificationChannel(notificationPrefs.getChannelId()) == null) {
            // A channel id that the app names but never registered is traced as an error so the
            // misconfiguration shows up. The notification still goes out on the default channel.
            TRACER.traceError(new Exception("App specified channel does not exist: " + notificationPrefs.getChannelId()));
            notificationChannelCreator.createChannelIfNotCreatedAndOnAtLeastOreo(DEFAULT_CHANNEL_ID, DEFAULT_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        } else {
            // Below Oreo the channel check is skipped and the app's id is used as given, since
            // channels do not exist there.
            notificationChanelId = notificationPrefs.getChannelId();
        }
        Notification androidNotification = buildNotification(notification, notificationChanelId);
        // Posting under the fixed id overwrites any survey notification that is already visible.
        getNotificationManager().notify(NOTIFICATION_ID, androidNotification);
    }

    @VisibleForTesting
    public NotificationManager getNotificationManager() {
        return notificationManager;
    }

    /**
     * Cancels the current notification
     */
    public void clearNotification() {
        getNotificationManager().cancel(NOTIFICATION_ID);
    }

    private Notification buildNotification(SurveyNotification notification, String channelId) {
        NotificationCompat.Builder builder = quinoaContext.createNotificationBuilder();
        builder.setSmallIcon(getNotificationIcon());
        builder.setContentTitle(notification.getTitle());
        builder.setContentText(notification.getText());
        // Auto-cancel removes the notification when it is tapped, so the click intent fires once
        // at most.
        builder.setAutoCancel(true);
        // Sound, vibration and light defaults come from the configured alert type, not from the
        // channel.
        builder.setDefaults(getNotificationDefaults());

        // On versions before Oreo, NotificationCompat ignores the channel id.
        builder.setChannelId(channelId);

        Context context = quinoaContext.getContext();
        // The click intent carries the survey URL. The delete intent below does not, because a
        // dismissal opens nothing.
        builder.setContentIntent(buildClickIntent(context, notification));
        builder.setDeleteIntent(buildCancelIntent(context, notification));

        return builder.build();
    }

    private PendingIntent buildCancelIntent(Context context, SurveyNotification notification) {

        Intent intent = new Intent(context, SurveyNotificationActivity.class);
        intent.setAction("com.talvato.android.quinoa.lib.intent.action.NOTIFICATION_CANCELED");
        intent.putExtra(EXTRA_NOTIFICATION_ID, notification.getId());
        intent.putExtra(EXTRA_REDIRECT_HANDLER, notification.getRedirectHandler());
        intent.putExtra(EXTRA_TITLE_TEXT_ID, notification.getTitleTextId());

        // Both intents use request code 0, but their actions differ, so they remain two separate
        // PendingIntents. FLAG_UPDATE_CURRENT puts each new send's extras onto the existing one,
        // ONE_SHOT allows a single use, and IMMUTABLE stops receivers from changing the extras.
        return PendingIntent.getActivity(context,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent buildClickIntent(Context context, SurveyNotification notification) {

        Intent intent = new Intent(context, SurveyNotificationActivity.class);
        intent.setAction("com.talvato.android.quinoa.lib.intent.action.NOTIFICATION_CLICKED");
        intent.putExtra(EXTRA_NOTIFICATION_ID, notification.getId());
        intent.putExtra(EXTRA_SURVEY_URL, notification.getUrl());
        intent.putExtra(EXTRA_REDIRECT_HANDLER, notification.getRedirectHandler());
        intent.putExtra(EXTRA_TITLE_TEXT_ID, notification.getTitleTextId());

        return PendingIntent.getActivity(context,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * @return notification defaults for the configured alert type
     */
    public int getNotificationDefaults() {
        // Reads alertTypeStr from the general notification config, passing an empty default when
        // it is absent, and maps it through SurveyNotificationAlertType.fromName to a defaults
        // bitmask.
        SurveyNotificationAlertType alertType = SurveyNotificationAlertType.fromName(configProvider.getGeneralConfigValue(GeneralConfigType.NOTIFICATION, "alertTypeStr", ""));
        return alertType.getDefaults();
    }

    private int getNotificationIcon() {
        // A resource id of 0 means no survey icon was set, so the code moves to the next source.
        int icon = sdkManager.getSurveyNotificationIcon();
        if (icon != 0) {
            return icon;
        }
        // Second choice is the foreground service's icon, used only when that config exists and
        // its icon id is nonzero.
        ForegroundServiceConfig foregroundServiceConfig = sdkManager.getForegroundServiceConfig();
        if (foregroundServiceConfig != null && foregroundServiceConfig.getNotificationIconId() != 0) {
            return foregroundServiceConfig.getNotificationIconId();
        }
        // The bundled icon is the final fallback, so the small icon is never 0.
        return R.drawable.ic_survey_default;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean isShowingANotification() {

        int activeNotifications = 0;
        NotificationManager notificationManager = getNotificationManager();
        // getActiveNotifications lists only notifications posted by this app and needs API 23,
        // which is why the method carries RequiresApi.
        StatusBarNotification[] all = notificationManager.getActiveNotifications();
        // Notifications with id 888125 are not counted
        for (StatusBarNotification statusBarNotification : all) {
            if (statusBarNotification.getId() != 888125) {
                activeNotifications++;
            }
        }

        // Returns true if at least one other active notification remains, including this class's
        // own NOTIFICATION_ID.
        return (activeNotifications > 0);
    }
}
