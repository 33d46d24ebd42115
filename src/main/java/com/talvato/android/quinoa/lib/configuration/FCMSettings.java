/*
 * Holds the Firebase project id, API key, app id and the FCM topic list, each mapped from a JSON
 * key by SerializedName; validate tells whether the three ids are usable.
 */
package com.talvato.android.quinoa.lib.configuration;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FCMSettings {
    /**
     * These key names must match the JSON keys of the settings string parsed in FCMConfig.
     */
    @SerializedName("firebase_api_key")
    private final String firebaseApiKey;

    @SerializedName("firebase_app_id")
    private final String firebaseAppId;

    @SerializedName("firebase_project_id")
    private final String firebaseProjectId;

    @SerializedName("fcm_topics")
    private final List<String> fcmTopics;

    /**
     * Empty settings: null ids and an empty topic list, so validate() returns false.
     */
    public FCMSettings() {
        this(null, null, null, new ArrayList<String>());
    }

    /**
     * Arguments come project id first, then API key and app id, which differs from the field
     * order.
     */
    public FCMSettings(String firebaseProjectId, String firebaseApiKey, String firebaseAppId, List<String> fcmTopics) {
        this.firebaseProjectId = firebaseProjectId;
        this.firebaseApiKey = firebaseApiKey;
        this.firebaseAppId = firebaseAppId;
        this.fcmTopics = fcmTopics;
    }

    /**
     * @return FCM topics for current config
     */
    public List<String> getFcmTopics() {
        // Returns the list itself, so changes a caller makes to it show up here.
        return this.fcmTopics;
    }

    /**
     * @return String - value of firebase_api_key for current config
     */
    public String getFirebaseApiKey() {
        return this.firebaseApiKey;
    }

    /**
     * @return String - value of firebase_app_id for current config
     */
    public String getFirebaseAppId() {
        return this.firebaseAppId;
    }

    /**
     * @return String - value of firebase_project_id for current config
     */
    public String getFirebaseProjectId() {
        return this.firebaseProjectId;
    }

    /**
     * @return String
     */
    @Override
    public String toString() {
        return "FCMSettings{" +
                "firebaseProjectId='" + this.firebaseProjectId + "\'" +
                ", firebaseApiKey='" + this.firebaseApiKey + "\'" +
                ", firebaseAppId='" + this.firebaseAppId + "\'" +
                ", fcmTopics=" + this.fcmTopics +
                "}";
    }

    /**
     * True only when all three ids are non-null and non-empty after trim; the topic list is not
     * checked. For example, an app id made only of spaces fails.
     */
    public boolean validate() {
        return (
                this.firebaseProjectId != null &&
                        this.firebaseProjectId.trim().length() > 0 &&
                        this.firebaseApiKey != null &&
                        this.firebaseApiKey.trim().length() > 0 &&
                        this.firebaseAppId != null &&
                        this.firebaseAppId.trim().length() > 0);
    }
}
