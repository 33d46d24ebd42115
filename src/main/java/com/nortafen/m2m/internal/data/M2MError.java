package com.nortafen.m2m.internal.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An error sent to the listeners as JSON, in the server's error block shape: code and message.
 */
public class M2MError {

    private final int errorCode;
    private final String errorMessage;

    public M2MError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", errorCode);
            json.put("message", errorMessage);
        } catch (JSONException e) {
            // put only throws for non-finite numbers
        }
        return json;
    }

    /** The error as the listeners get it (onError, onFailedScan). */
    public JSONObject getDetails() {
        return toJson();
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
