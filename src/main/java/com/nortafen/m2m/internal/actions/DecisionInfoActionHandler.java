/*
 * Forwards the action's "data" object, captured in the constructor, to the listener manager's
 * decision callback; when there is no object, execute only logs.
 */
package com.nortafen.m2m.internal.actions;

import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.log.Log;

import org.json.JSONObject;

public class DecisionInfoActionHandler extends ActionHandler
{

    public JSONObject data;

    public DecisionInfoActionHandler(final JSONObject json)
    {
        super(json);
        // optJSONObject gives null for a missing key or a non-object value, which makes execute
        // skip the callback.
        this.data = json.optJSONObject("data");
    }

    @Override
    public void execute(final ActionHandlerContext actionHandlerContext)
    {
        Log.debug("DETECTION-NOTIFY", "Sending notify");
        if (data != null)
        {
            State.getInstance().getListenerManager().onM2mDecisionWithData(data);
        }
    }
}
