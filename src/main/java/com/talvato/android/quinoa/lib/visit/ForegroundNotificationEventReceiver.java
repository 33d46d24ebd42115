/*
 * Handles taps, dismissals and buttons on the data-collection foreground notification. Every
 * broadcast first closes system dialogs and then dispatches on the action name of a
 * ForegroundNotificationType. A click opens either an activity named in extras, loaded by
 * reflection, or a parcelable intent carried in extras. More info opens a named activity or the
 * web view activity with a URL. Hide opens the app's notification channel settings, and delete
 * only logs. Each handled path logs through generalEventLogger, attaching run_id when the incoming
 * extras have one. Missing or unloadable targets are traced as errors and open nothing.
 */
package com.talvato.android.quinoa.lib.visit;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.BaseReceiver;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;

import java.util.HashMap;
import java.util.Map;

public class ForegroundNotificationEventReceiver extends BaseReceiver {

    /**
     * Extras keys the notification sender must set. The two MORE_INFO keys are also reused as
     * event-detail keys for the logged activity name or URL.
     */
    public static final String FOREGROUND_NOTIFICATION_CLICK_INTENT_KEY = "foreground_notification_click_intent_key";
    public static final String CUSTOM_ACTIVITY_NAME_KEY = "custom_activity";
    public static final String MORE_INFO_ACTIVITY_KEY = "activity";
    public static final String MORE_INFO_URL_KEY = "url";

    /**
     * Event-detail key under which the launched component's class name is logged.
     */
    private static final String LAUNCH_INTENT_KEY = "launch_intent";
    private static final String TAG = ForegroundNotificationEventReceiver.class.getSimpleName();
    private static final Tracer TRACER = new Tracer(TAG);

    public ForegroundNotificationEventReceiver() {
        super(ForegroundNotificationEventReceiver.class.getSimpleName());
    }

    /**
     * Leaves the map unchanged when extras or run_id are absent, so the event is logged without
     * it.
     */
    private void addRunIdToEventDetailValues(Map<String, String> eventDetails, Intent intent) {
        if (intent.getExtras() != null && intent.getExtras().containsKey("run_id")) {
            eventDetails.put("run_id", intent.getExtras().getString("run_id"));
        }
    }

    private void logForegroundNotificationClickEventWithIntent(EventTypes eventTypes, String key, Intent intent, Intent launchIntent) {
        Map<String, String> eventDetails = new HashMap<>();
        addRunIdToEventDetailValues(eventDetails, intent);

        // An intent without an explicit component, for example one with only an action, is logged
        // without the launch_intent detail.
        if (launchIntent.getComponent() != null) {
            eventDetails.put(LAUNCH_INTENT_KEY, launchIntent.getComponent().getClassName());
        }

        generalEventLogger().logNoLoc(eventTypes, getClass(), key, eventDetails);
    }

    private void logForegroundNotificationMoreInfoClickEventWithActivity(EventTypes eventTypes, String key, Intent intent, String launchActivity) {
        Map<String, String> eventDetails = new HashMap<>();
        addRunIdToEventDetailValues(eventDetails, intent);

        eventDetails.put(MORE_INFO_ACTIVITY_KEY, launchActivity);
        generalEventLogger().logNoLoc(eventTypes, getClass(), key, eventDetails);
    }

    private void logForegroundNotificationMoreInfoClickEventWithUrl(EventTypes eventTypes, String key, Intent intent, String url) {
        Map<String, String> eventDetails = new HashMap<>();
        addRunIdToEventDetailValues(eventDetails, intent);

        eventDetails.put(MORE_INFO_URL_KEY, url);
        generalEventLogger().logNoLoc(eventTypes, getClass(), key, eventDetails);
    }

    private void onHideClicked(Context context, @NonNull final Intent intent) {
        // FLAG_ACTIVITY_NEW_TASK is required because a receiver context has no activity task to
        // start into.
        Intent hideNotificationIntent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .putExtra(Settings.EXTRA_CHANNEL_ID, "com.talvato.android.quinoa.data_collection_channel")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        generalEventLogger().logNoLoc(EventTypes.VD_FOREGROUND_NOTIFICATION_HIDE, getClass(), "onHideClicked", "");
        context.startActivity(hideNotificationIntent);
    }

    private void onMoreInfoClicked(Context context, @NonNull final Intent intent) {
        Intent moreInfoIntent = null;
        // The activity key wins over the URL key: if extras hold both, only the named activity is
        // tried. A class name that fails to load or link leaves moreInfoIntent null, so the final
        // block opens nothing.
        if (intent.getExtras() != null && intent.getExtras().containsKey(MORE_INFO_ACTIVITY_KEY)) {
            String className = intent.getExtras().getString(MORE_INFO_ACTIVITY_KEY);
            if (className != null) {
                try {
                    Class classNameToOpen = Class.forName(className);
                    moreInfoIntent = new Intent(context, classNameToOpen).setAction(ForegroundNotificationType.MORE_INFO.toString());
                    logForegroundNotificationMoreInfoClickEventWithActivity(EventTypes.VD_FOREGROUND_NOTIFICATION_MORE_INFO, "onMoreInfoClicked", intent, className);
                } catch (ClassNotFoundException | LinkageError e) {
                    TRACER.traceError(new RuntimeException("Cannot find Class for custom More Info Activity"));
                }
            } else {
                TRACER.traceError(new RuntimeException("Cannot find Class for custom More Info Activity"));
            }
        } else if (intent.getExtras() != null && intent.getExtras().containsKey(MORE_INFO_URL_KEY)) {
            moreInfoIntent = new Intent(context, DataOptOutWebViewActivity.class);
            // getString may return null; the value is logged and forwarded unchanged.
            String url = intent.getExtras().getString(MORE_INFO_URL_KEY);
            logForegroundNotificationMoreInfoClickEventWithUrl(EventTypes.VD_FOREGROUND_NOTIFICATION_MORE_INFO, "onMoreInfoClicked", intent, url);
            moreInfoIntent.putExtra("url", url);
        } else {
            TRACER.traceError(new RuntimeException("onMoreInfoClicked: no extra url with key \"" + MORE_INFO_URL_KEY + "\"."));
        }
        if (moreInfoIntent != null) {
            // Starts the target in a fresh task, clearing any existing task of that activity.
            moreInfoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(moreInfoIntent);
        }
    }

    /**
     * Dismissal only logs; nothing is launched.
     */
    private void onNotificationCancelled(@NonNull final Intent intent) {
        Map<String, String> eventDetails = new HashMap<>();
        addRunIdToEventDetailValues(eventDetails, intent);
        generalEventLogger().logNoLoc(EventTypes.VD_FOREGROUND_NOTIFICATION_CANCEL, getClass(), "onNotificationCancelled", eventDetails);
    }

    private void onNotificationClicked(Context context, @NonNull final Intent intent) {
        // The click-intent key must be present even when a custom activity is named. For example,
        // extras with both keys open the custom activity and ignore the parcelable intent.
        if (intent.getExtras() != null && intent.getExtras().containsKey(FOREGROUND_NOTIFICATION_CLICK_INTENT_KEY)) {
            Intent launchIntent = null;
            if (intent.getExtras() != null && intent.getExtras().containsKey(CUSTOM_ACTIVITY_NAME_KEY)) {
                String className = intent.getExtras().getString(CUSTOM_ACTIVITY_NAME_KEY);
                if (className != null) {
                    try {
                        Class classNameToOpen = Class.forName(className);
                        launchIntent = new Intent(context, classNameToOpen).setAction(ForegroundNotificationType.CLICK.toString());
                        logForegroundNotificationClickEventWithIntent(EventTypes.VD_FOREGROUND_NOTIFICATION_CLICK, "onNotificationClicked", intent, launchIntent);
                    } catch (ClassNotFoundException | LinkageError e) {
                        TRACER.traceError(new RuntimeException("Cannot find Class for custom Notification Clicked Activity"));
                    }
                } else {
                    TRACER.traceError(new RuntimeException("Cannot find Class for custom Notification Clicked Activity"));
                }

                // Only the reflection path gets NEW_TASK and CLEAR_TASK added here.
                if (launchIntent != null) {
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(launchIntent);
                }
            } else {
                // The parcelable intent is started with whatever flags it already carries.
                launchIntent = intent.getExtras().getParcelable(FOREGROUND_NOTIFICATION_CLICK_INTENT_KEY);
                logForegroundNotificationClickEventWithIntent(EventTypes.VD_FOREGROUND_NOTIFICATION_CLICK, "onNotificationClicked", intent, launchIntent);
                context.startActivity(launchIntent);
            }
        } else {
            TRACER.traceError(new RuntimeException("onNotificationClicked: no extra intent with key \"" + FOREGROUND_NOTIFICATION_CLICK_INTENT_KEY + "\"."));
        }
    }

    @VisibleForTesting
    public GeneralEventLogger generalEventLogger() {
        // Overridable hook; production code always gets the shared singleton.
        return GeneralEventLogger.INSTANCE;
    }

    @Override
    public void receive(Context context, @NonNull Intent intent) {
        // Collapses the notification shade so the launched screen is visible; it is sent for every
        // action, including delete and unknown ones.
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        // Actions are matched against the enum names, so a null or foreign action falls through to
        // the error trace.
        if (ForegroundNotificationType.CLICK.toString().equals(intent.getAction())) {
            onNotificationClicked(context, intent);
        } else if (ForegroundNotificationType.DELETE.toString().equals(intent.getAction())) {
            onNotificationCancelled(intent);
        } else if (ForegroundNotificationType.MORE_INFO.toString().equals(intent.getAction())) {
            onMoreInfoClicked(context, intent);
        } else if (ForegroundNotificationType.HIDE.toString().equals(intent.getAction())) {
            onHideClicked(context, intent);
        } else {
            TRACER.traceError(new RuntimeException("Unknown intent action passed in."));
        }

    }

    /**
     * The constant names serve as action strings, both on incoming broadcasts and on the CLICK and
     * MORE_INFO activities launched from them.
     */
    public enum ForegroundNotificationType {
        CLICK,
        DELETE,
        MORE_INFO,
        HIDE
    }
}
