/*
 * Action handler whose execute only saves the Android context from the given ActionHandlerContext
 * and has no other effect.
 */
package com.nortafen.m2m.internal.actions;

import android.content.Context;

import org.json.JSONObject;

public class SATConfigActionHandler extends ActionHandler {
    public static String logTag = "inmarket." + SATConfigActionHandler.class.getSimpleName();
    public Context context = null;

    public SATConfigActionHandler(JSONObject json){
        super(json);
    }

    @Override
    public void execute(ActionHandlerContext actionHandlerContext) {
        context = actionHandlerContext.getContext();

    }
}
