/*
 * Holds the message texts and negative numeric codes the M2M client uses for errors, as constants
 * with no state. M2MBeaconMonitor pairs ERROR_NO_LOCATION_PERMISSION with the same text as
 * NO_LOCATION_PERMISSION when it reports a refused location permission to listeners through
 * onError.
 */
package com.nortafen.m2m;

/**
 * Error codes and messages reported by the M2M client.
 */
public class M2MClientErrorCodes {

    public static final String PENDING_ENGAGEMENT_EXPIRED =
            "The pending engagement has expired";

    public static final String NO_PENDING_ENGAGEMENT =
            "There is no pending engagement";

    public static final String RESPONSE_TIMEOUT =
            "Taking too long to respond";

    public static final String NO_STATUS_BLOCK =
            "No Status Block in the Response";

    public static final String ACTIVE_CHECKIN_OPPS_REQUEST =
            "Already have an active CheckinOpps Request";

    public static final String ACTIVE_CHECKIN_REQUEST =
            "Already have an active CheckIn Request";

    public static final String ACTIVE_FLEXIBLE_MOMENTS_REQUEST =
            "Already have an active Flexible Moments Request";

    /**
     * Same text that M2MBeaconMonitor passes as the message of its no-permission error, written
     * there as a separate literal, so the two match only while both are kept the same.
     */
    public static final String NO_LOCATION_PERMISSION =
            "No Locations Permission";
    public static final String NO_ADS_FOR_LOCATION =
            "No Ads available for Checkin Location";
    public static final String CONNECTION_TROUBLE =
            "Having trouble connecting to the server. Please try again later";
    public static final String INVALID_APP_UUID =
            "Invalid App UUID";

    //The Error Codes are below
    public static final int ERROR_UNKNOWN = -1;
    /**
     * All codes are negative and each value appears once in this class, so a code maps back to a
     * single constant.
     */
    public static final int ERROR_INVALID_STATE = -2;
    public static final int ERROR_CANCELLED = -3;

    public static final int ERROR_NO_CHECKIN = -10;
    public static final int ERROR_NO_ENGAGEMENT = -11;
    /**
     * Used by M2MBeaconMonitor.onRequestPermissionsResult when location permission is refused.
     */
    public static final int ERROR_NO_LOCATION_PERMISSION = -12;

    public static final int ERROR_SERVICE_STOPPED = -98;
    public static final int ERROR_SERVICE_NOT_READY = -99;
    public static final int ERROR_REQUEST_REJECTED = -100;
    public static final int ERROR_REQUEST_DENIED = -101;
    public static final int ERROR_ENGAGEMENT_CONFLICT = -110;
    public static final int ERROR_DEVICE_NOT_SUPPORTED = -221;
    public static final int ERROR_GEOFENCE_DENIED = -222;
    public static final int ERROR_BAD_REQUEST = -444;
    public static final int ERROR_PUBLISHER_CONFIG = -311;
    public static final int ERROR_SESSION_EXPIRED = -400;

    public static final int ERROR_SERVER_UNAVAILABLE = -2002;
    public static final int ERROR_AUTH_FAILED = -3002;
    public static final int ERROR_MISSING_TOKEN = -3001;



    /**
     * These texts have no paired code constant in this class and are used as plain messages.
     */
    public static final String UNKNOWN_SERVER_ERROR = "Unknown Server Error";
    public static final String SDK_NOT_INITIALIZED = "Make sure that the M2M SDK is initialized";
    public static final String LOCATION_DISABLED = "Location is Disabled";
    public static final String PLAY_SERVICES_UNAVAILABLE = "GOOGLE PLAY SERVICES UNAVAILABLE";
    public static final String BLE_UNAVAILABLE = "BLE is Unavailable";
    public static final String IMPROPER_SERVER_JSON = "M2M Server has responded with improper JSON";
    public static final String AVAILABLE_ENGAGEMENT_EXPIRED = "The available engagement has expired.";

}
