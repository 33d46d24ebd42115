/*
 * Builds an advertiser decision network task whose three flags come from the current global State,
 * logs an analytics event, and schedules the task after the action's delay. The analytics manager
 * is injected on first execute. The success listener logs a second event through that same
 * manager, so injection must come before scheduling.
 */
package com.nortafen.m2m.internal.actions;

import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.network.AdvertiserDecisionNetTask;
import com.nortafen.m2m.internal.util.ExecutorUtil;

import javax.inject.Inject;

import org.json.JSONObject;

public class DecisionActionHandler extends ActionHandler
{

    @Inject
    public AnalyticsManager analyticsManager;

    public DecisionActionHandler(final JSONObject json)
    {
        super(json);
    }

    private void onTaskSuccess()
    {
        this.analyticsManager.logEvent("on_advertiser_decision_net_task_success");
    }

    /**
     * Schedules the advertiser decision network task after the "delay" given
     * in the action.
     */

    @Override
    public void execute(final ActionHandlerContext actionHandlerContext)
    {
        if (analyticsManager == null)
        {
            ComponentManager.instance.getOrCreateComponent(actionHandlerContext.getContext()).inject(this);
        }

        // A missing "delay" yields 0, and the int cast below truncates values outside the int
        // range.
        long delay = this.json.optLong("delay");

        final AdvertiserDecisionNetTask advertiserDecisionNetTask = new AdvertiserDecisionNetTask();

        // Each flag records presence: a link when a DSM value exists, a push when a session id
        // exists, and an ad push when State is enabled.
        advertiserDecisionNetTask.pubLink =
            (State.getInstance().getAndroidDsm() != null) ? true : false;
        advertiserDecisionNetTask.pubPush =
            (State.getInstance().getSessionId() != null) ? true : false;
        advertiserDecisionNetTask.adPush = State.getInstance().isEnabled();

        advertiserDecisionNetTask.setSuccessListener(() -> onTaskSuccess());

        this.analyticsManager.logEvent("on_advertiser_decision_net_task");

        ExecutorUtil.scheduleNetworkTask(advertiserDecisionNetTask, (int)delay, false);

    }
}
