/*
 * Passes the action's "info" object, captured in the constructor, to the beacon detection notifier
 * on each execute.
 */
package com.nortafen.m2m.internal.actions;

import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.log.Log;

import org.json.JSONObject;

public class DetectionNotifyActionHandler extends ActionHandler
{

    public JSONObject info;

    public DetectionNotifyActionHandler(final JSONObject json)
    {
        super(json);
        // This is null when "info" is missing or not an object, and that null is passed to the
        // notifier unchanged.
        this.info = json.optJSONObject("info");
    }

    @Override
    public void execute(final ActionHandlerContext actionHandlerContext)
    {
        Log.debug("DETECTION-NOTIFY", "Sending notify");
        M2MServiceUtil.notifyBeaconDetection(this.info);
    }
}
