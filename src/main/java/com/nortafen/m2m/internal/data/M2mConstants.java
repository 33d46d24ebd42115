/*
 * Holds shared string, number and flag constants for the M2M data layer: preference file names and
 * keys, log tags, an intent action, limits and timeouts, and the default URL pattern that
 * M2MSvcConfig copies into logRequestUrlRegex. Every member is static and final, and the class
 * itself is final, so the values are fixed at compile time and read through the class name.
 */
package com.nortafen.m2m.internal.data;

import com.nortafen.m2m.data.Constants_BuildGenerated;

/**
 * Extends the build-generated constants class, so its inherited static members can also be read
 * through M2mConstants.
 */
public final class M2mConstants extends Constants_BuildGenerated {
    public static final String  PREFIX                = "inmarket.";
    public static final String M2M_PREFIX = "m2m-";
    public static final String  NOT_INITIALIZED_MESSAGE =
            "The M2M Service is not initialized.  " +
                    "Make sure to call M2MBeaconMonitor.initApplication in the Application.onCreate() method.";

    // Preference file for Misc stuff.
    public static final String MISC_PREFS_NAME        = "m2m_misc";
    public static final String NOTIFICATION_PREFS_NAME = "notification_prefs";
    public static final String LOCAL_SOURCE = "local";

    public static final String STATE_PREFS_NAME           = "m2m_state";
    public static final String KEYWORDS_PREFS_NAME        = "m2m_keywords";
    public static final String SCAN_WAKE_TIMES_PREFS_NAME = "m2m_scan_wake_times";
    public static final String DECISION_DATA_PREFS_NAME   = "m2m-decision-data";

    //Geofencing Constant
    public static  final String GEOFENCING_TAG = "inmarket.geofencing";

    /*M2M configuration: prefs file and keys. */
    /**
     * Preference key for the current M2M API host DNS name.
     */
    public static final String API_HOST_PREF = M2M_PREFIX+"api-host";
    /**
     * Unlike API_HOST_PREF, this key is a plain literal and is not built from M2M_PREFIX.
     */
    public static final String SS_API_HOST_PREF = "m2mss-api-host";

    public static final String NULL_UUID = "00000000-0000-0000-0000-000000000000";
    /**
     * Built by joining PREFIX with "M2M", so changing PREFIX also renames this tag, which
     * M2MSvcConfig uses for its load messages.
     */
    public static final String LOG_TAG = PREFIX+"M2M";
    public static final String EVENTS_LOG_TAG = "inmarket.M2MEvents";
    public static final String ACTION_DISPLAY_INTERSTITIAL = "com.nortafen.m2m.internal.M2MWebViewActivity.DISPLAY_INTERSTITIAL";
    public static final int DEFAULT_PORT = 31337;
    public static final int MAX_ATTEMPTS = 10;
    public static final int MAX_CONCURRENT_TASKS = 10;

    public static final String FERAL_BEACON_COOLDOWN_KEY = "feralBeaconCoolDown";
    public static final long TIMEOUT_MS = 40000;

    /**
     * Labels why an initialization was triggered; no values are attached, so each reason is
     * identified only by its name and declaration order.
     */
    public static enum initReason{
        M2M_START,
        M2M_PUBLISHER_USER_ID,
        M2M_WAIT_FOR_READY,
        M2M_OTHER,
        M2M_STOP,
        M2M_SCANSENSE,
        M2M_INIT_EXPIRED
    }


    public static final boolean FEATURE_FLAG_ONE = true;
    public static final boolean FEATURE_FLAG_TWO = true;

    public static final String HTTPS_SCHEME = "https";
    /**
     * Default for logRequestUrlRegex in M2MSvcConfig. Both http and https URLs match; unescaped
     * dots match any character.
     */
    public static final String MOAT_URL_REGEX = "https?://(dt.adsafeprotected.com|px.moatads.com).*";
}
