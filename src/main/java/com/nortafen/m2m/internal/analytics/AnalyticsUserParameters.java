/*
 * Holds the app, device, build, release and publisher user identifiers attached to analytics, and
 * serializes whichever are set as JSON text. toJson skips null strings and a zero build number, so
 * an instance from the no-argument constructor yields "{}".
 */
package com.nortafen.m2m.internal.analytics;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsUserParameters {

    public String appUuid;
    public String deviceUuid;
    public int buildNo;
    public String relsNo;
    public String publisherUserId;

    /**
     * publisherUserId is not a constructor argument and stays null until setPublisherUserId is
     * called.
     */
    public AnalyticsUserParameters(String appUuid, String relsNo, int buildNo, String deviceUuid) {
        this.appUuid = appUuid;
        this.relsNo = relsNo;
        this.buildNo = buildNo;
        this.deviceUuid = deviceUuid;
    }
    public AnalyticsUserParameters() {}

    public String getAppUuid() {
        return appUuid;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public int getBuildNo() {
        return buildNo;
    }

    public String getRelsNo() {
        return relsNo;
    }

    public String getPublisherUserId() {
        return publisherUserId;
    }

    public void setAppUuid(String appUuid) {
        this.appUuid = appUuid;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    public void setBuildNo(int buildNo) {
        this.buildNo = buildNo;
    }

    public void setRelsNo(String relsNo) {
        this.relsNo = relsNo;
    }

    public void setPublisherUserId(String publisherUserId) {
        this.publisherUserId = publisherUserId;
    }

    public String toJson() {
        JSONObject json = new JSONObject();

        try {
            if (getAppUuid() != null) {
                json.put("app_uuid", getAppUuid());
            }
            if (getRelsNo() != null) {
                json.put("m2m_relsno", getRelsNo());
            }
            // Zero is treated as unset, so a build number of 0 is never written.
            if (getBuildNo() != 0) {
                json.put("m2m_buildno", getBuildNo());
            }
            if (getDeviceUuid() != null) {
                json.put("device_uuid", getDeviceUuid());
            }
            if (getPublisherUserId() != null) {
                json.put("publisher_user_id", getPublisherUserId());
            }

        } catch (JSONException e) {
            // A failed put is only printed; the keys added before it are still returned.
            e.printStackTrace();
        }

        return json.toString();
    }
}
