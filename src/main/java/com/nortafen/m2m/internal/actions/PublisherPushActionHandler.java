/*
 * Shows a publisher push notification built from the action's "title" and "message" after
 * placeholder replacement, provided local notifications are enabled. The "tapped" value is turned
 * into handler objects by the factory and queued on decision data before any display. The
 * notification goes out only when the app is in the background and the title is non-null; a null
 * message becomes an empty body, and the sent event is then logged.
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

public class PublisherPushActionHandler extends ActionHandler
{
    public static String TAG             = "inmarket."
        + PublisherPushActionHandler.class.getCanonicalName();

    public static final String   TYPE             = "pub_push";
    public static final int NOTIFICATION_ID = 323000001;

    @Inject
    public AnalyticsManager analyticsManager;

    public PublisherPushActionHandler(final JSONObject json)
    {
        super(json);
    }

    @Override
    public void execute(final ActionHandlerContext actionHandlerContext)
    {
        // Returning here skips injection, tap queuing and the notification.
        if (!State.getInstance().isLocalNotifications())
        {
            return;
        }
        
        if (analyticsManager == null)
        {
            ComponentManager.instance.getOrCreateComponent(actionHandlerContext.getContext()).inject(this);
        }

        // The title and message come from the action JSON.
        String title = actionHandlerContext.replacePlaceholders(this.json.optString("title", null));
        String message = actionHandlerContext.replacePlaceholders(this.json.optString("message", null));   
        
        Object tapped = this.json.opt("tapped"); 
        
        // Unlike the local push handler, tapped actions are converted by the factory before being
        // stored.
        if (tapped != null)
        {
            try
            {
                State.getInstance().getDecisionData().addActions(ActionHandler.Type.factory(tapped));
            }
            catch (JSONException e)
            {
                Log.warnThrowable(TAG, "JSONException", e);          
            }
            catch (ActionHandlerFactoryException e)
            {                                
                Log.errorThrowable(TAG, "ClassNotFoundException", e);                                        
            }
        }                    
                
        // A missing title suppresses the notification even when a message exists.
        if (!State.getInstance().isAppInForeground(actionHandlerContext.getContext()) && title != null)
        {             
            UiUtil.showNotification(actionHandlerContext.getContext(),
                                                NOTIFICATION_ID,
                                                title,
                                                ((message != null) ? message : ""),
                                                false,
                                                "pub_push",
                                                null);                            
            
            analyticsManager.logEvent("publisher_push_notification_sent");
        }          
    }
}
