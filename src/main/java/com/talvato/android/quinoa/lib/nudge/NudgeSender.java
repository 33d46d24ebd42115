package com.talvato.android.quinoa.lib.nudge;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.talvato.android.quinoa.lib.DeviceServices;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.R;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.permissions.PermissionChecker;

/**
 * Reminds the user, by notification, that the app lacks the location permission it needs, or
 * that the app is not logging because the SDK is not running.
 */
public class NudgeSender {

    private static final Tracer TRACER = new Tracer(NudgeSender.class.getSimpleName());

    static final String NUDGE_CHANNEL_ID = "sense360_nudge_channel";
    static final String NUDGE_CHANNEL_NAME = "Reminders";
    static final int PERMISSIONS_NOT_GRANTED_NOTIFICATION_ID = 889201;
    static final int APP_NOT_LOGGING_NOTIFICATION_ID = 889202;

    private final QuinoaContext quinoaContext;

    public NudgeSender(QuinoaContext quinoaContext) {
        this.quinoaContext = quinoaContext;
    }

    /**
     * @return true when a notification was shown
     */
    public boolean permissionNudge(Activity activity, PermissionChecker permissionChecker,
                                   boolean shouldShowAppNotLoggingNotification,
                                   boolean shouldShowPermissionsNotGrantedNotification,
                                   boolean allowSettingsIntent,
                                   String permissionsNotGrantedNotificationTitle,
                                   String permissionsNotGrantedNotificationMessage,
                                   SdkManager sdkManager) {
        boolean permissionGranted = DeviceServices.isLocationPermissionGranted(sdkManager, permissionChecker, quinoaContext);
        if (!permissionGranted && shouldShowPermissionsNotGrantedNotification) {
            TRACER.trace("Location permission not granted, nudging the user");
            show(PERMISSIONS_NOT_GRANTED_NOTIFICATION_ID, permissionsNotGrantedNotificationTitle,
                    permissionsNotGrantedNotificationMessage,
                    allowSettingsIntent ? appSettingsIntent(activity) : quinoaContext.getLaunchIntentForApp());
            return true;
        }
        if (shouldShowAppNotLoggingNotification && sdkManager.hasStartBeenCalled() && !sdkManager.isSdkStarted()) {
            TRACER.trace("SDK is not running, nudging the user");
            show(APP_NOT_LOGGING_NOTIFICATION_ID, quinoaContext.getAppName(),
                    quinoaContext.getAppName() + " is not logging your visits.",
                    quinoaContext.getLaunchIntentForApp());
            return true;
        }
        return false;
    }

    private Intent appSettingsIntent(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private void show(int notificationId, String title, String message, Intent intent) {
        quinoaContext.createNotificationChannel(NUDGE_CHANNEL_ID, NUDGE_CHANNEL_NAME);
        NotificationCompat.Builder builder = quinoaContext.createNotificationBuilder()
                .setSmallIcon(R.drawable.ic_survey_default)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setChannelId(NUDGE_CHANNEL_ID);
        if (intent != null) {
            builder.setContentIntent(PendingIntent.getActivity(quinoaContext.getContext(), notificationId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        NotificationManager notificationManager = quinoaContext.getNotificationManager();
        if (notificationManager != null) {
            notificationManager.notify(notificationId, builder.build());
        }
    }
}
