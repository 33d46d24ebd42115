/*
 * Handles the intent sent when a notification is tapped. It first logs an analytics event chosen
 * by the "notificationType" extra; a server push also sends a push-tapped log event with its
 * impression id. It then relaunches the host app's launcher activity as a fresh task that carries
 * the notification's id, message and title. The analytics field is filled through the dependency
 * component in the constructor. A failure there or in the analytics block is printed and does not
 * stop the launch.
 */
package com.nortafen.m2m.internal.services;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.network.LogEventNetTask;

import javax.inject.Inject;

import androidx.annotation.Nullable;

public class NotificationActionService extends IntentService {

    @Inject
    public AnalyticsManager analyticsManager;

    public NotificationActionService() {
        super(NotificationActionService.class.getSimpleName());
        try {
            // A failed injection is only printed, so analyticsManager may stay null. A null then
            // throws inside the analytics try block below, where it is caught.
            ComponentManager.instance.getOrCreateComponent(getApplication()).inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHandleIntent(@Nullable final Intent intent) {
        Log.debug("INTENT_TEST", "INTENT" + intent.getAction());

        //Analytics on notification action
        try {
            String notificationType = intent.getStringExtra("notificationType");
            String impnId;
            // A switch on a null String throws NullPointerException, which is caught below. So an
            // intent without "notificationType" logs no event but still opens the app.
            switch (notificationType) {
                case "pub_push":
                    analyticsManager.logEvent("publisher_push_notification_tap");
                    break;
                case "local_push":
                    analyticsManager.logEvent("local_push_notification_tap");
                    break;
                case "server_push":
                    analyticsManager.logEvent("server_push_notification_tap");
                    impnId = intent.getStringExtra("impresion_id");
                    // Only server pushes report the tap back with the impression id read from the
                    // "impresion_id" extra.
                    M2MServiceUtil.sendLogEvent2(LogEventNetTask.Companion.getPUSH_TAPPED(), "server_push", impnId);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //End of analytics code

        Context context = getApplicationContext();
        String packagename = context.getPackageName();
        // The class comes from the launch intent that the package manager reports for this app's
        // own package, so the activity opened is whatever entry activity the host app declares.
        String className =
                context.getPackageManager().getLaunchIntentForPackage(packagename).
                        getComponent().getClassName();

        Intent i = null;
        try {
            i = new Intent(context, Class.forName(className));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (i != null) {
            i.setPackage(packagename);
            // NEW_TASK is required to start an activity from a service context. With CLEAR_TASK,
            // any existing task is cleared, so the launcher activity becomes the root of a new
            // task.
            i.setFlags((Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK));

            int nId = intent.getIntExtra("id", 0);
            i.putExtra("id", nId);
            // Marks the launch as coming from a notification tap, next to the notification id,
            // which defaults to 0 when absent.
            i.putExtra("m2m_entry", true);

            String message = intent.getStringExtra("message");
            i.putExtra("message", message);

            String title = intent.getStringExtra("title");
            i.putExtra("title", title);

            // The intent is signed after all extras are set and before it is started.
            M2MServiceUtil.signIntent(context, i);

            PendingIntent.getService(context, 0, i, PendingIntent.FLAG_IMMUTABLE);
            context.startActivity(i);
        }
    }
}
