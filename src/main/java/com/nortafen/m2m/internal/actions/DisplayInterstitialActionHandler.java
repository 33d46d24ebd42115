/*
 * Decides whether a display action shows the interstitial activity. A "sniffandtell" action
 * launches it at once. Otherwise the current event type and impression id are recorded on the
 * listener manager, and the action's time window is checked in seconds. A live action queues its
 * "dismissed" actions on decision data and launches the activity. An expired one logs analytics,
 * clears decision callbacks, reports a -400 error to listeners and the device log, and runs the
 * "dismissed" actions immediately.
 */
package com.nortafen.m2m.internal.actions;

import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.m2m.internal.webview.M2MWebViewActivity;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class DisplayInterstitialActionHandler extends ActionHandler
{
    public static String TAG = "inmarket." + DisplayInterstitialActionHandler.class.getSimpleName();

    @Inject
    public AnalyticsManager analyticsManager;

    public DisplayInterstitialActionHandler(final JSONObject json)
    {
        super(json);
    }

    @Override
    public void execute(final ActionHandlerContext actionHandlerContext)
    {
        Log.verbose(TAG, "Display action handler with " + this.json.toString());

        // The early return skips event type, impression id and expiry handling entirely.
        if (this.json.optBoolean("sniffandtell"))
        {
            M2MWebViewActivity.launch2(actionHandlerContext.getContext());
            return;
        }

        // A non-empty "parent_task_type" takes priority; the handler's own name is used only when
        // it is missing or empty.
        String parentTaskType = this.json.optString("parent_task_type", null);
        if (parentTaskType != null && !parentTaskType.isEmpty())
        {
            State.getInstance().getListenerManager().setCurrentEventType(parentTaskType);
        }
        else
        {
            String taskType = this.getName();
            if (taskType != null && !taskType.isEmpty())
            {
                State.getInstance().getListenerManager().setCurrentEventType(taskType);
            }
        }

        String impressionId = this.json.optString("impression_id", null);
        if (impressionId != null && !impressionId.isEmpty())
        {
            State.getInstance().getListenerManager().setImpressionId(impressionId);
        }

        Object dismissed = this.json.opt("dismissed");
        // A missing timestamp or expiration reads as 0, which makes the window check fail and
        // treats the action as expired.
        long ts = this.json.optLong("timestamp");
        long expiration = this.json.optLong("expiration");
        long unixTimeStamp = System.currentTimeMillis() / 1000L;
        long expireDtime = this.json.optLong("expire_dtime", -1);
        
        // Both bounds must hold. With ts 1000, expiration 300 and now 1200, 1300 > 1200 is live;
        // at now 1400 it is expired. An expire_dtime of -1 means no absolute deadline, otherwise
        // it must be strictly later than now.
        if((expireDtime == -1 || expireDtime > unixTimeStamp) &&
                ts + expiration > unixTimeStamp)
        {

            if (dismissed != null)
            {
                try
                {
                    // On the live path the dismissed actions are stored for later, not run.
                    State.getInstance().getDecisionData().addActions(dismissed);
                }
                catch (JSONException e)
                {
                    Log.warnThrowable(TAG, "JSONException", e);
                }
            }
            M2MWebViewActivity.launch2(actionHandlerContext.getContext());
        } 
        else 
        {
            // Injection happens only on the expired path, the only place analyticsManager is used.
            if (analyticsManager == null)
            {
                ComponentManager.instance.getOrCreateComponent(actionHandlerContext.getContext()).inject(this);
            }
            analyticsManager.logEvent("on_advertisement_expired");
            
            State.getInstance().clearDecisionCallbacks();

            String expiredError = "The pending engagement has expired";
            M2MError error = new M2MError(-400, expiredError);

            Log.debugLog.debug("inmarket.M2M", "Error:" + error.toJson().toString());
            State.getInstance().getListenerManager().onError(error.toJson());
            M2MServiceUtil.logDeviceEntry(actionHandlerContext.getContext(), "log", expiredError);

            if (dismissed != null)
            {
                try
                {
                    // Factory or interruption failures are logged and swallowed, so execute still
                    // returns normally.
                    ExecutorUtil.executeActionHandlers2(actionHandlerContext,
                                                        ActionHandler.Type.factory(dismissed));
                }
                catch (InterruptedException e)
                {
                    Log.errorThrowable(TAG, "InterruptedException waiting \"dismissed\" ActionHandler objects to finish", e);
                }
                catch (ActionHandlerFactoryException e)
                {
                    Log.errorThrowable(TAG, "ActionHandlerFactoryException", e);
                }
            }
        }
    }

}
