/*
 * Default M2MListenerInterface whose callbacks only log, so an app can subclass it and override
 * just the events it needs. onError is left empty.
 */
package com.nortafen.m2m;

import com.nortafen.m2m.internal.log.Log;

import org.json.JSONObject;

/**
 * This class is to allow the Consuming App to Ignore non-necessary events
 */
public class M2MListener implements M2MListenerInterface {

    public static String LOG_TAG = "inmarket." + M2MListener.class.getSimpleName() ;

    @Override
    public void onStartM2MService() {
        Log.debugLog.info("inmarket.M2M", "M2M SDK has been initialized");
    }

    @Override
    public void onM2MServiceStopped() {
        Log.debugLog.info("inmarket.M2M", "M2M SDK has been Stopped");
    }

    @Override
    public void engagementReceived() {
        Log.debugLog.info("inmarket.M2M", "Engagement Received");
    }

    @Override
    public void engagementShowing() {
        Log.debugLog.info("inmarket.M2M", "Showing Engagement");
    }

    @Override
    public void engagementDismissed() {
        Log.debugLog.info("inmarket.M2M", "Dismiss Engagement");
    }

    @Override
    public void engagementNotAvailable() {
        Log.debugLog.info("inmarket.M2M", "No Engagement Available");
    }

    @Override
    public void onAvailableOpps(JSONObject objResponse) {
        // A null objResponse throws NullPointerException on toString.
        Log.verbose(LOG_TAG, "Available Checkin Oppurtunites " + objResponse.toString());
    }

    @Override
    public void onDetection(JSONObject detection) {
        Log.verbose(LOG_TAG, "Available Checkin Oppurtunites " + detection.toString());
    }

    /**
     * Empty, so errors are dropped unless a subclass overrides this.
     */
    @Override
    public void onError(JSONObject errorJson) {

    }

    @Override
    public void onM2mDecisionWithData(JSONObject json) {
        // A null json throws here as well.
        Log.verbose(LOG_TAG, "on M2M Decision " + json.toString());
    }
}
