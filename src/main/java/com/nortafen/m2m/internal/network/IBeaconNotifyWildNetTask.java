/*
 * Builds a notify request flagged as wild, adding a survey_id to the body when one was given.
 */
package com.nortafen.m2m.internal.network;

import org.json.JSONException;
import org.json.JSONObject;

public class IBeaconNotifyWildNetTask extends IBeaconNotifyNetTask {
    public String surveyId = null;

    public IBeaconNotifyWildNetTask(String surveyId) {
        super();

        this.isWild = true;
        this.surveyId = surveyId;
    }

    @Override
    public JSONObject postBody(JSONObject body) throws JSONException {
        // Adds the id before the parent builds the rest of the body.
        if (surveyId != null) {
            body.put("survey_id", surveyId);
        }

        return super.postBody(body);
    }
}
