package com.talvato.android.quinoa.lib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String HONEYBADGER_KEY = "YOUR_HONEYBADGER_KEY";

    // Field from buildType
    public static final String BUILD_TYPE = "release";

    public static final long DEFAULT_CONFIG_UPDATE_INTERVAL_SECS = 12 * 60 * 60L;
    public static final long DEFAULT_ERROR_UPLOAD_INTERVAL_SECS = 24 * 60 * 60L;
    public static final long DEFAULT_EVENT_UPLOAD_INTERVAL_SECS = 2 * 60 * 60L;
    public static final long DEFAULT_HEARTBEAT_INTERVAL_SECS = 1 * 60 * 60L;
    public static final long DEFAULT_VISIT_ANNOTATION_INTERVAL_SECS = 30 * 60L;
    public static final long DEFAULT_USER_ID_GUARD_INTERVAL_SECS = 12 * 60 * 60L;
    public static final long DEFAULT_FOREGROUND_SERVICE_RUNTIME_THRESHOLD_SECS = 3 * 60 * 60L;
    public static final long DEFAULT_PERSONALIZED_PLACES_IDENTIFY_INTERVAL_SECS = 24 * 60 * 60L;
    public static final long DEFAULT_NOTIFICATION_AVAILABILITY_INTERVAL_SECS = 3 * 60 * 60L;
    public static final long DEFAULT_NOTIFICATION_EVENTS_UPLOAD_INTERVAL_SECS = 48 * 60 * 60L;
    public static final long DEVICE_CHARGING_CHECKER_INTERVAL_SECS = 60 * 60L;
    public static final int GCM_TASK_FIRST_FIRE_MIN_SECS = 5;
    public static final int MIN_SUPPORTED_ANDROID_VERSION = 21;
    public static final String LIBRARY_PACKAGE_NAME = "com.talvato.android.quinoa.lib";
    public static final int VERSION_CODE = 542;
    public static final String VERSION_NAME = "5.4.2";
}
