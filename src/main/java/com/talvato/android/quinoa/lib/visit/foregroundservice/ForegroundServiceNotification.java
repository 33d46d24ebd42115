/*
 * Builds and posts the SDK's data-collection foreground notification from a
 * ForegroundServiceConfig. showNotification reads the config from the SdkManager and hands it to
 * buildNotification. That method creates the notification channel and, when the config asks for
 * it, sets a tap intent. It then sets the icon, title and text, adds a "More Info" action and a
 * "Hide Notification" action, and lets an optional NotificationConfigurator adjust the builder
 * last. The tap and More Info intents can point at activities named in the config and loaded by
 * class name. When none is named, they use the app's launch intent or the built-in opt-out web
 * view. A run id, when one is held, is put on these intents as an extra, and the click-event
 * logging copies it back out of the extras into the event details.
 */
package com.talvato.android.quinoa.lib.visit.foregroundservice;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.R;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.users.UserDataManager;
import com.talvato.android.quinoa.lib.visit.DataOptOutWebViewActivity;
import com.talvato.android.quinoa.lib.visit.external.NotificationConfigurator;

import java.util.HashMap;
import java.util.Map;

import androidx.annotation.VisibleForTesting;
import androidx.core.app.NotificationCompat;

public class ForegroundServiceNotification {
    /**
     * These keys serve both as intent extra names and as event detail keys, so the web view and
     * the analytics see the same names.
     */
    private static final String MORE_INFO_URL_KEY = "url";
    private static final String MORE_INFO_ACTIVITY_KEY = "activity";
    private static final String LAUNCH_INTENT_KEY = "launch_intent";
    private static final String TRAVEL_AND_ARRIVAL_FOREGROUND_SERVICE_RUN_ID = "run_id";
    /**
     * Base of the opt-out page; getMoreInfoUrl appends the query string.
     */
    static final String MORE_INFO_URL = "https://privacy.company.example/data_optout";

    /**
     * The Hide action also uses this id, to open the system settings page for exactly this
     * channel.
     */
    static final String FOREGROUND_NOTIFICATIONS_CHANNEL_ID = "com.talvato.android.quinoa.data_collection_channel";
    static final String FOREGROUND_NOTIFICATIONS_CHANNEL_NAME = "Location Notifications";

    private SdkManager sdkManager;
    private GeneralEventLogger generalEventLogger;
    private UserDataManager userDataManager;

    private Context applicationContext;
    private QuinoaContext quinoaContext;
    /**
     * Read only through its getter; addRunIdToForegroundNotificationIntent skips the extra while
     * it is null.
     */
    private String travelAndArrivalForegroundServiceRunId;
    private Tracer tracer = new Tracer(this.getClass().getSimpleName());

    public ForegroundServiceNotification(QuinoaContext quinoaContext) {
        // Every intent and PendingIntent in this class is built from this application context, not
        // from the context that was passed in.
        this.applicationContext = quinoaContext.getContext().getApplicationContext();
        this.quinoaContext = quinoaContext;
        this.sdkManager = quinoaContext.getSdkManager();
        this.userDataManager = quinoaContext.getUserDataManager();
        this.generalEventLogger = quinoaContext.getGeneralEventLogger();
    }

    /**
     * Leaves details untouched when the intent has no extras or no run id key. A present key whose
     * value is null still puts a null entry.
     */
    private void addRunIdToEventDetailValues(Map<String, String> details, Intent intent) {
        Bundle intentExtras = intent.getExtras();
        if (intentExtras != null && intentExtras.containsKey(TRAVEL_AND_ARRIVAL_FOREGROUND_SERVICE_RUN_ID)) {
            details.put(TRAVEL_AND_ARRIVAL_FOREGROUND_SERVICE_RUN_ID, intentExtras.getString(TRAVEL_AND_ARRIVAL_FOREGROUND_SERVICE_RUN_ID));
        }
    }

    /**
     * Mutates the given intent and returns that same instance, so callers may use either the
     * argument or the result.
     */
    private Intent addRunIdToForegroundNotificationIntent(Intent launchIntent) {
        if (getTravelAndArrivalForegroundServiceRunId() != null) {
            launchIntent.putExtra(TRAVEL_AND_ARRIVAL_FOREGROUND_SERVICE_RUN_ID, getTravelAndArrivalForegroundServiceRunId());
        }
        return launchIntent;
    }

    /**
     * Builds the opt-out page link from the user id, app id, a fixed p=2 and, when known, the app
     * name.
     */
    private String getMoreInfoUrl() {
        String appName = quinoaContext.getAppName();
        String userId = userDataManager.getUserId();
        String appId = quinoaContext.getAppId();

        // The ids are concatenated without URL encoding, and a null user or app id becomes the
        // literal "null". For example, ids "u1" and "a2" give "...?user_id=u1&p=2&app_id=a2".
        String moreInfoUrl = MORE_INFO_URL +
                "?user_id=" + userId + "&" +
                "p=2&" +
                "app_id=" + appId;

        // appname is URL encoded and appended only when it is non-empty, so it is always the last
        // query parameter.
        if (appName == null || appName.isEmpty()) {
            tracer.traceWarning("More info URL: Missing app name.");
        } else {
            moreInfoUrl = moreInfoUrl + "&" + "appname=" + Uri.encode(appName);
        }

        return moreInfoUrl;
    }

    /**
     * Records the launch target's class name only when the intent names an explicit component. An
     * implicit intent logs just the run id, if any.
     */
    private void logForegroundNotificationClickEventWithIntent(EventTypes eventType, String eventCode, Intent launchIntent) {
        Map<String, String> details = new HashMap<>();
        addRunIdToEventDetailValues(details, launchIntent);
        if(launchIntent.getComponent() != null) {
            details.put(LAUNCH_INTENT_KEY, launchIntent.getComponent().getClassName());
        }
        generalEventLogger.logNoLoc(eventType, this.getClass(), eventCode, details);
    }

    private void logForegroundNotificationMoreInfoClickEventWithActivity(EventTypes eventType, String eventCode, Intent moreInfoIntent, String activity) {
        Map<String, String> details = new HashMap<>();
        addRunIdToEventDetailValues(details, moreInfoIntent);
        details.put(MORE_INFO_ACTIVITY_KEY, activity);
        generalEventLogger.logNoLoc(eventType, this.getClass(), eventCode, details);
    }

    private void logForegroundNotificationMoreInfoClickEventWithUrl(EventTypes eventType, String eventCode, Intent moreInfoIntent, String url) {
        Map<String, String> details = new HashMap<>();
        addRunIdToEventDetailValues(details, moreInfoIntent);
        details.put(MORE_INFO_URL_KEY, url);
        generalEventLogger.logNoLoc(eventType, this.getClass(), eventCode, details);
    }

    /**
     * Produces the tap action. It uses the app's launch intent, or a configured custom launch
     * activity when that class can be loaded.
     */
    private PendingIntent notificationContentIntent(QuinoaContext notificationBuilder) {
        Intent notificationIntent = notificationBuilder.getLaunchIntentForApp();
        PendingIntent pendingIntent;
        // The run id is added before the custom activity check. If a custom activity replaces the
        // intent, the run id is added to the replacement as well.
        addRunIdToForegroundNotificationIntent(notificationIntent);

        String customActivityName = getCustomActivityLaunchName();
        if (customActivityName != null) {
            try {
                // If loading fails with ClassNotFoundException or LinkageError, the already
                // prepared launch intent is kept and no click event is logged on that path.
                Class customActivity = Class.forName(customActivityName);
                notificationIntent = addRunIdToForegroundNotificationIntent(new Intent(applicationContext, customActivity));
                // This logs against the custom activity intent, which carries the run id extra
                // added just above.
                logForegroundNotificationClickEventWithIntent(EventTypes.VD_FOREGROUND_NOTIFICATION_CLICK, "onNotificationClicked", notificationIntent);
            } catch (ClassNotFoundException | LinkageError e) {
                tracer.traceError(new RuntimeException("Cannot find Class for custom Notification Clicked Activity"));
            }
        } else {
            logForegroundNotificationClickEventWithIntent(EventTypes.VD_FOREGROUND_NOTIFICATION_CLICK, "onNotificationClicked", notificationIntent);
        }
        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
        // clears any existing task of that activity before it opens.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so a
        // changed run id reaches it. FLAG_IMMUTABLE keeps the holder from altering the intent.
        pendingIntent = PendingIntent.getActivity(applicationContext, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }

    private NotificationCompat.Action notificationHideAction() {
        PendingIntent pendingIntent;
        NotificationCompat.Action notificationAction;

        // Opens the system settings for this app's data-collection channel, so the user can
        // silence this channel alone.
        Intent hideIntent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, applicationContext.getPackageName())
                .putExtra(Settings.EXTRA_CHANNEL_ID, FOREGROUND_NOTIFICATIONS_CHANNEL_ID)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        generalEventLogger.logNoLoc(EventTypes.VD_FOREGROUND_NOTIFICATION_HIDE, this.getClass(), "onHideClicked", "");

        // Request code 1 keeps this PendingIntent apart from the code-0 ones built for the tap and
        // More Info actions.
        pendingIntent = PendingIntent.getActivity(applicationContext, 1, hideIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Icon 0 gives the action no icon of its own; only the label is shown.
        notificationAction = new NotificationCompat.Action.Builder(0, "Hide Notification", pendingIntent)
                .build();
        return notificationAction;
    }

    /**
     * The More Info action opens a configured custom activity when its class loads. Otherwise it
     * opens DataOptOutWebViewActivity with the generated link in the "url" extra.
     */
    private NotificationCompat.Action notificationMoreInfoAction() {
        PendingIntent pendingIntent;
        Intent notificationIntent = new Intent(applicationContext, DataOptOutWebViewActivity.class);

        // Fetch custom activity if set, otherwise use default activity
        String customActivityName = sdkManager.getForegroundServiceConfig().getCustomMoreInfoActivityName();
        if (customActivityName != null) {
            try {
                Class customActivity = Class.forName(customActivityName);
                notificationIntent = new Intent(applicationContext, customActivity);
                logForegroundNotificationMoreInfoClickEventWithActivity(EventTypes.VD_FOREGROUND_NOTIFICATION_MORE_INFO, "onMoreInfoClicked", notificationIntent, customActivityName);
            } catch (ClassNotFoundException | LinkageError e) {
                tracer.traceError(new RuntimeException("Cannot find Class for custom More Info Activity"));
            }
        } else {
            // If no custom activity is set for viewing more info, use the built-in web view activity.
            String infoUrl = getMoreInfoUrl();
            notificationIntent.putExtra(MORE_INFO_URL_KEY, infoUrl);
            logForegroundNotificationMoreInfoClickEventWithUrl(EventTypes.VD_FOREGROUND_NOTIFICATION_MORE_INFO, "onMoreInfoClicked", notificationIntent, infoUrl);
        }
        // The run id is added after the target is chosen, so the custom and the default intent
        // both carry it.
        notificationIntent = addRunIdToForegroundNotificationIntent(notificationIntent);

        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        pendingIntent = PendingIntent.getActivity(applicationContext, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        return new NotificationCompat.Action.Builder(0, "More Info", pendingIntent).build();
    }

    /**
     * Assembles the notification; the config must be non-null, because it is read without a check.
     */
    public android.app.Notification buildNotification(ForegroundServiceConfig foregroundServiceConfig) {
        NotificationCompat.Builder builder = quinoaContext.createNotificationBuilder();
        // The channel is created before the build so that the notification's channel id refers to
        // an existing channel.
        quinoaContext.createNotificationChannel(FOREGROUND_NOTIFICATIONS_CHANNEL_ID, FOREGROUND_NOTIFICATIONS_CHANNEL_NAME);

        // Without openAppOnClick no content intent is set, and tapping the body starts no activity
        // from this code.
        if (foregroundServiceConfig.openAppOnClick()) {
            builder.setContentIntent(notificationContentIntent(quinoaContext));
        }

        // Icon precedence is the config icon, then the app's icon, then a bundled default. For
        // example, a config id of 0 with a nonzero app icon gives the app icon; both 0 gives
        // ic_survey_default.
        int foregroundServiceIconId = foregroundServiceConfig.getNotificationIconId();
        if (foregroundServiceIconId != 0) {
            builder.setSmallIcon(foregroundServiceIconId);
        } else if (quinoaContext.getApplicationInfo().icon != 0) {
            builder.setSmallIcon(quinoaContext.getApplicationInfo().icon);
        } else {
            builder.setSmallIcon(R.drawable.ic_survey_default);
        }

        builder.setContentTitle(foregroundServiceConfig.getTitle());
        builder.setContentText(foregroundServiceConfig.getMessage());

        builder.addAction(notificationMoreInfoAction());
        builder.addAction(notificationHideAction());

        // Not marked ongoing, and the vibration pattern is empty.
        builder.setOngoing(false);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setVibrate(new long[0]);
        builder.setChannelId(FOREGROUND_NOTIFICATIONS_CHANNEL_ID);

        // The configurator runs after every built-in setting, so whatever it sets on the builder
        // wins.
        NotificationConfigurator notificationConfigurator = sdkManager.getForegroundNotificatioConfigurator();
        if (null != notificationConfigurator)
            notificationConfigurator.configure(applicationContext, builder);

        return builder.build();
    }

    /**
     * Returns null when the SdkManager has no config or the config names no launch activity;
     * notificationContentIntent treats null as "use the app's launch intent".
     */
    public String getCustomActivityLaunchName() {
        String customActivityName = null;
        ForegroundServiceConfig foregroundServiceConfig = sdkManager.getForegroundServiceConfig();
        if (foregroundServiceConfig != null) {
            customActivityName = foregroundServiceConfig.getCustomLaunchActivityName();
        }
        return customActivityName;
    }

    @VisibleForTesting
    public String getTravelAndArrivalForegroundServiceRunId() {
        return travelAndArrivalForegroundServiceRunId;
    }

    public void showNotification() {
        ForegroundServiceConfig foregroundServiceConfig = sdkManager.getForegroundServiceConfig();
        Notification notification = buildNotification(foregroundServiceConfig);

        // A fixed id means repeated calls replace the same notification instead of adding new
        // ones.
        final int uniqueId = 201410141;
        quinoaContext.getNotificationManager().notify(uniqueId, notification);
    }
}
