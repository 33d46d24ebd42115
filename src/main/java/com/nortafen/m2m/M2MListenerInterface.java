package com.nortafen.m2m;

import org.json.JSONObject;

/**
 * Callbacks of the M2M SDK to the host app; M2MListener ignores the ones an app does not need.
 */
public interface M2MListenerInterface {
    void onStartM2MService();

    void onM2MServiceStopped();

    void engagementReceived();

    void engagementShowing();

    void engagementDismissed();

    void engagementNotAvailable();

    void onAvailableOpps(JSONObject objResponse);

    void onDetection(JSONObject detection);

    void onError(JSONObject errorJson);

    void onM2mDecisionWithData(JSONObject json);
}
