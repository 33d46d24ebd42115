/*
 * Shows a local notification from the action's "message" when local notifications are enabled and
 * the app is in the background. It stores the whole action JSON on decision data and splits the
 * message into a truncated title and the remaining body. Unless silent, it queues the raw "tapped"
 * value for later. silent starts false and takes effect only if setSilent is called before
 * execute; it is also passed to the notification.
 */
package com.nortafen.m2m.internal.actions;

import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.UiUtil;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalPushActionHandler extends ActionHandler
{

    public static String TAG                       = "inmarket."
        + LocalPushActionHandler.class.getCanonicalName();

    public boolean        silent;

    public static final String TYPE                = "local_push";
    public static final int NOTIFICATION_ID       = 323000002;

    @Inject
    public AnalyticsManager analyticsManager;

    public LocalPushActionHandler(final JSONObject json)
    {
        super(json);
        this.silent = false;
    }

    @Override
    public void execute(final ActionHandlerContext actionHandlerContext)
    {
        // Returning here also skips injection and storing the JSON.
        if (!State.getInstance().isLocalNotifications())
        {
            return;
        }
        if (analyticsManager == null)
        {
            ComponentManager.instance.getOrCreateComponent(actionHandlerContext.getContext()).inject(this);
        }
        
        Log.verbose(TAG, "Executing local push");

        // The JSON is stored even when the message is missing or the app is in the foreground.
        State.getInstance().getDecisionData().setLocalPushJson(json);

        String message = this.json.optString("message", null);

        // The body is the message with the title prefix removed; both stay null when there is no
        // message.
        String title = message != null ? UiUtil.truncateTitle(message) : null;
        String body = message != null ? UiUtil.removePrefix(message, title) : null;

        if (!silent)
        {
            // "tapped" may be null here and is passed to addActions as is.
            Object tapped = this.json.opt("tapped");
            try
            {
                State.getInstance().getDecisionData().addActions(tapped);
            }
            catch (JSONException e)
            {
                Log.errorThrowable(TAG, "JSONException", e);
            }
        }

        if (message != null)
        {
            if (!State.getInstance().isAppInForeground(actionHandlerContext.getContext()))
            {
                UiUtil.showNotification(actionHandlerContext.getContext(),
                                        NOTIFICATION_ID,
                                        title,
                                        body,
                                        this.silent,
                                        "local_push",
                                        null);

                // The event is logged only when a notification was actually shown.
                analyticsManager.logEvent("local_push_notification_sent");
            }
            else
            {
                Log.error(TAG, "App is in Foreground, no local push");
            }
        }
        else
        {
            Log.error(TAG, "Message is null");
        }

    }

    public void setSilent(boolean silent)
    {
        this.silent = silent;
    }
}
