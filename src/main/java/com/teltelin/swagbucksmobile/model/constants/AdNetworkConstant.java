/*
 * Holds fixed identifiers and keys read by ad-network and SDK setup code, plus a notification
 * channel id. All are static final String literals, so Java inlines them into the reading code,
 * and a change only takes effect after those callers are recompiled.
 */
package com.teltelin.swagbucksmobile.model.constants;

public class AdNetworkConstant {

    public static final String NCRAVE_PUBLISHER_ID = "YOUR_NCRAVE_PUBLISHER_ID";
    public static final String NCRAVE_KEY = "YOUR_NCRAVE_KEY";

    public static final String AERSERV_PLACEMENT_ID = "YOUR_AERSERV_PLACEMENT_ID";


    public static final String ADJUST_APP_TOKEN = "YOUR_ADJUST_APP_TOKEN";
    public static final String GIMBAL_API_KEY = "YOUR_GIMBAL_API_KEY";
    public static final String NOTIFICATION_CHANEL_ID = "com.teltelin.swagbucksmobile.NOTIFICATIONS";
    public static final String HYPRMX_API_TOKEN = "YOUR_HYPRMX_API_TOKEN";
}
