/*
 * Clears a survey notification once it may no longer be shown, and posts notifications through
 * NotificationCompat. removeOldNotificationIfNeeded asks SurveyValidator whether the survey can
 * still be shown. If not, it clears the notification through NotificationSender. Only when
 * something was showing beforehand does it record a removal event and broadcast that to the host
 * app. The static showNotification methods use none of the instance fields.
 */
package com.talvato.android.quinoa.lib.surveys;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.talvato.android.quinoa.lib.QuinoaContext;

import androidx.core.app.NotificationCompat;

public class NotificationHelper {

    private QuinoaContext quinoaContext;

    private NotificationSender notificationSender;

    private SurveyNotificationEventsManager surveyNotificationEventsManager;

    private SurveyValidator surveyValidator;

    public NotificationHelper(final QuinoaContext quinoaContext,
                              final NotificationSender notificationSender,
                              final SurveyNotificationEventsManager surveyNotificationEventsManager,
                              final SurveyValidator surveyValidator) {
        this.quinoaContext = quinoaContext;
        this.notificationSender = notificationSender;
        this.surveyNotificationEventsManager = surveyNotificationEventsManager;
        this.surveyValidator = surveyValidator;
    }

    public void removeOldNotificationIfNeeded(SurveyNotification surveyNotification) {
        // This is read before clearNotification runs, so the removal event and broadcast depend on
        // the state before clearing.
        boolean wasShowingANotification = notificationSender.isShowingANotification();
        if (!surveyValidator.isValidToShow(surveyNotification)) {
            notificationSender.clearNotification();
            if (wasShowingANotification) {
                // With a null survey only the broadcast is sent, since there is no id to record.
                if (surveyNotification != null) {
                    surveyNotificationEventsManager.saveNotificationRemovedEvent(surveyNotification.getId());
                }
                notifyNotificationRemovedToClients();
            }
        }
    }

    private void notifyNotificationRemovedToClients() {
        Intent intent = new Intent("com.talvato.android.quinoa.lib.intent.action.NOTIFICATION_REMOVED");
        // Without package info the broadcast is not restricted to the host app, as in
        // BaseNotificationReceiver.notifyClients.
        PackageInfo packageInfo = quinoaContext.getPackageInfo();
        if (packageInfo != null) {
            intent.setPackage(packageInfo.packageName);
        }
        quinoaContext.sendBroadcast(intent);
    }

    /**
     * This overload passes a null PendingIntent, so no content intent is set on the notification.
     */
    public static void showNotification(QuinoaContext quinoaContext, int id, String title, String message, boolean autoCancel, String groupId) {
        showNotification(quinoaContext, id, title, message, autoCancel, null, groupId);
    }

    public static void showNotification(QuinoaContext quinoaContext,
                                        int id,
                                        String title,
                                        String message,
                                        boolean autoCancel,
                                        PendingIntent intent,
                                        String groupId) {
        // The small icon is the application's icon, and priority -1 equals
        // NotificationCompat.PRIORITY_LOW.
        NotificationCompat.Builder notificationBuilder = quinoaContext.createNotificationBuilder();
        notificationBuilder.setSmallIcon(quinoaContext.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setPriority(-1);

        if(autoCancel) {
            notificationBuilder.setProgress(0,0,true);
        }

        if (intent != null) {
            notificationBuilder.setContentIntent(intent);
        }

        notificationBuilder.setDefaults(android.app.Notification.DEFAULT_SOUND);
        notificationBuilder.setGroup(groupId);
        // "notification" is the value of Context.NOTIFICATION_SERVICE. Calling notify with an id
        // already in use replaces that notification.
        NotificationManager notificationManager = (android.app.NotificationManager)
                quinoaContext.getSystemService("notification");
        notificationManager.notify(id, notificationBuilder.build());
    }
}
