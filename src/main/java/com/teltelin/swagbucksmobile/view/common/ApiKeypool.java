/*
 * Holds string keys. In the code here, AdjustCallSetup uses HAS_OFFERS_ID both as an Adjust
 * callback parameter name and as a preference key. Several constants share the same value, so they
 * are interchangeable wherever only the string matters.
 */
package com.teltelin.swagbucksmobile.view.common;

public class ApiKeypool {

    public static final String EXT_INFO = "extInfo";
    public static final String KEY_COUNT = "count";
    /**
     * KEY_SIGN and SIG both hold "sig", and KEY_TOKEN and TOKEN both hold "token". Changing one of
     * a pair without the other makes lookups under the two names diverge.
     */
    public static final String KEY_SIGN = "sig";
    public static final String KEY_REQ_TIME = "reqtime";
    public static final String KEY_START_TIME = "starttime";
    public static final String KEY_VIDEO_ID = "videoid";
    public static final String KEY_RATED = "rated";
    public static final String KEY_TOKEN = "token";
    public static final String BIT = "bit";
    /**
     * KEY_APP_ID, APP_ID and APPID all hold "appid", and KEY_APP_VERSION and APPVERSION both hold
     * "appversion". A value stored under any one of these names is therefore found under each of
     * its twins.
     */
    public static final String KEY_APP_ID = "appid";
    public static final String KEY_APP_VERSION = "appversion";
    public static final String ENGAGEMENT = "engagement";
    public static final String ACTIVATE = "activate";
    public static final String APP_ID = "appid";
    public static final String SIG = "sig";
    public static final String VIDEOS = "videos";
    public static final String FILLS = "fills";
    public static final String UNFILLS = "unfills";
    public static final String APPID = "appid";
    public static final String APPVERSION = "appversion";
    public static final String CMP = "cmp";
    /**
     * Request keys are numbered 1 to 5 and match the five fill keys below one for one, so adding a
     * network means adding both a request key and a fill key.
     */
    public static final String NETWORK_1_REQUESTS = "network1Requests";
    public static final String NETWORK_2_REQUESTS = "network2Requests";
    public static final String NETWORK_3_REQUESTS = "network3Requests";
    public static final String NETWORK_4_REQUESTS = "network4Requests";
    public static final String NETWORK_5_REQUESTS = "network5Requests";
    public static final String NETWORK_1_FILLS = "network1Fills";
    public static final String NETWORK_2_FILLS = "network2Fills";
    public static final String NETWORK_3_FILLS = "network3Fills";
    public static final String NETWORK_4_FILLS = "network4Fills";
    public static final String NETWORK_5_FILLS = "network5Fills";
    public static final String MODEL_NUMBER = "modelNumber";
    public static final String OS_VERSION = "osVersion";
    public static final String TOKEN = "token";
    public static final String TRANSACTION_ID = "transactionid";
    public static final String BLACK_BOX = "blackBox";
    public static final String PERSIST = "persist";


    public static final String NETWORK_ID = "networkID";
    public static final String PSWD = "pswd";
    public static final String AD_DATA = "addata";
    public static final String ADVERTISER_ID = "advertiserID";
    public static final String RETURNUSAMP = "returnusamp";
    public static final String SHOWMETER = "showmeter";
    public static final String ENROLL = "enroll";
    public static final String CXID = "cxid";
    public static final String EMAIL_ADDRESS = "emailAddress";
    public static final String HAS_OFFERS_ID = "hasOffersId";


}
