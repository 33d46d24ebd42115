/*
 * Posts a high-priority notification that opens a survey page, but only when a member ID is
 * stored. sendGimbalNotification puts HomeActivity and then SurveyWebScreen into a task stack,
 * wraps it in a PendingIntent, creates the notification channel on Android 8.0 and later, and
 * shows the notification. The injected preferenceManager has to be set before the method is
 * called. The caller's number is both the PendingIntent request code and the notification ID, so
 * reusing a number replaces the earlier notification and its extras.
 */
package com.teltelin.swagbucksmobile.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.SBmobileApplication;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.SurveyWebScreen;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;

import javax.inject.Inject;

public class GimbalNotification {

    @Inject
    public GimbalNotification() {
    }

    @Inject
    public AppPreferenceManager preferenceManager;

    private void aboveOreo() {

    }

    public static final String TAG = GimbalNotification.class.getName();

    //Create the notification channel
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannel(Context context) {

        // Create a notification manager object.
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String name = context.getString(R.string.channel_name);
        String description = context.getString(R.string.channel_description);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        // The builder below uses this same channel ID; once the channel exists, later calls keep
        // its importance, lights and vibration and only update name and description.
        NotificationChannel channel = new NotificationChannel("com.teltelin.swagbucksmobile.NOTIFICATIONS", name, importance);
        channel.setDescription(description);

        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
        channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

        notificationManager.createNotificationChannel(channel);
    }

    public void sendGimbalNotification(String message, String currentLink, int randomNumberInt) {
        // Uses the application instance as the context, so no activity has to be alive.
        Context context = SBmobileApplication.Companion.getInstance();
        int requestID = randomNumberInt;

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

        // Intent for back button in survey
        Intent homeIntent = new Intent(context, HomeActivity.class);
        // HomeActivity sits below the survey in the built stack, so Back from the survey lands on
        // it, carrying this extra.
        homeIntent.putExtra("nav_tab", "answer");
        stackBuilder.addParentStack(HomeActivity.class);
        stackBuilder.addNextIntent(homeIntent);

        Intent resultIntent = new Intent(context, SurveyWebScreen.class);

        // A null or empty member ID makes the method do nothing: no PendingIntent is built and no
        // notification is posted.
        String memberID = preferenceManager.getString("member_id_key");
        if (!TextUtils.isEmpty(memberID)) { // check logged in
            resultIntent.putExtra("title", context.getString(R.string.lbl_shopping_survey));
            resultIntent.putExtra("offerUrl", currentLink);
            Lg.e(TAG, currentLink);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // The last intent added is the one shown; HomeActivity stays beneath it.
            stackBuilder.addNextIntent(resultIntent);

            PendingIntent resultPendingIntent;

            // From API 23 the PendingIntent is immutable. All versions use UPDATE_CURRENT so
            // that a matching request code refreshes the extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                resultPendingIntent =
                        stackBuilder.getPendingIntent(
                                requestID,
                                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                        );
            } else {
                resultPendingIntent = stackBuilder.getPendingIntent(
                        requestID,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
            }

            NotificationCompat.Builder mBuilder = null;
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            boolean isOreo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

            // Channels exist only from Android 8.0, so createChannel and the channel-ID builder
            // are used only there, and older versions use the builder without a channel.
            if (isOreo) {
                createChannel(context);
                mBuilder = new NotificationCompat.Builder(context, "com.teltelin.swagbucksmobile.NOTIFICATIONS");
                // Within the chain the second setDefaults replaces the first, leaving only
                // DEFAULT_LIGHTS, while sound is set on its own by setSound.
                mBuilder.setAutoCancel(true)
                        .setSmallIcon(R.drawable.appoxee_default_icon)
                        .setTicker(context.getString(R.string.alert_swagbucks))
                        .setContentTitle(context.getString(R.string.title_swagbucks))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setContentText(message)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setWhen(System.currentTimeMillis())
                        .setColor(ContextCompat.getColor(context, R.color.blue_text))
                        .setDefaults(Notification.DEFAULT_LIGHTS)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setContentIntent(resultPendingIntent);
            } else {
                mBuilder = new NotificationCompat.Builder(context);
                mBuilder.setAutoCancel(true)
                        .setSmallIcon(R.drawable.appoxee_default_icon)
                        .setTicker(context.getString(R.string.alert_swagbucks))
                        .setContentTitle(context.getString(R.string.title_swagbucks))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setContentText(message)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setWhen(System.currentTimeMillis())
                        .setColor(ContextCompat.getColor(context, R.color.blue_text))
                        .setDefaults(Notification.DEFAULT_LIGHTS)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setContentIntent(resultPendingIntent);
            }

            // Both branches above assign mBuilder, so it is never null here; posting with an ID
            // already shown replaces that notification.
            notificationManager.notify(requestID, mBuilder.build());
        }
    }
}
