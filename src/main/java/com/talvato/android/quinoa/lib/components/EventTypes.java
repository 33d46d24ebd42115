package com.talvato.android.quinoa.lib.components;

/**
 * Types of the events the SDK records, each with the number that stands for it in the event files.
 * Debug events are written only when the config turns
 * debug logging on.
 */
public enum EventTypes {
    ACTIVITY_VD_TRIGGER(1),
    BATTERY_EVENT(2),
    BATTERY_INFO(3),
    CELL_CARRIER(4),
    DEBUG(5, true),
    DEMOGRAPHIC_EVENT(6),
    FCM_SDK_STARTED(7),
    FIREBASE_ERROR(8),
    GENERAL(9),
    GEOFENCE_ADD_FENCE(10),
    GEOFENCE_ADD_FENCE_FAILED(11),
    GEOFENCE_REMOVE_FENCE(12),
    GEOFENCE_REMOVE_FENCE_FAILED(13),
    GOOGLE_CLIENT_CONNECTION_FAILED(14),
    INTERVAL_CONFIG_DOWNLOAD_WORKER(15),
    INTERVAL_SDK_START_WORKER(16),
    INTERVAL_STATIONARY_LOCATION_PULL_JOB_SERVICE(17),
    INTERVAL_TRAVEL_LOCATION_PULL_JOB_SERVICE(18),
    LOCATION_PERMISSION_DENIED(19),
    REMOTELY_ENABLED_FEATURES(20),
    RESTART_SDK(21),
    SDK_START(22),
    SERVICE_CREATE(23),
    SERVICE_DESTROY(24),
    SERVICE_ERROR(25),
    SERVICE_FINISH(26),
    SERVICE_PERFORMANCE(27),
    SERVICE_RESULT(28),
    SERVICE_SKIP(29),
    SERVICE_START(30),
    SKIP_DATA_COLLECTION(31),
    SKIP_DEPARTURE_DATA_COLLECTION(32),
    VD_DEBUG(33, true),
    VD_FOREGROUND_NOTIFICATION_CANCEL(34),
    VD_FOREGROUND_NOTIFICATION_CLICK(35),
    VD_FOREGROUND_NOTIFICATION_HIDE(36),
    VD_FOREGROUND_NOTIFICATION_MORE_INFO(37),
    VD_TRAVEL_FOREGROUND_NOTIFICATION_TRY_START(38),
    VISIT(39),
    VISIT_ANNOTATION_METRICS(40),
    WORKER_ERROR(41),
    WORKER_FINISH(42),
    WORKER_RESULT(43),
    WORKER_SKIP(44),
    WORKER_START(45),
    REVERSE_GEOCODED_ADDRESS(46),
    BAROMETER_EVENT(47),
    ACCELEROMETER_EVENT(48),
    ACTIVITY_EVENT(49);

    private final int value;
    private final boolean debugEvent;

    EventTypes(int value) {
        this(value, false);
    }

    EventTypes(int value, boolean debugEvent) {
        this.value = value;
        this.debugEvent = debugEvent;
    }

    /** The number written as "event_type" in the event files. */
    public int getValue() {
        return value;
    }

    public boolean isDebugEvent() {
        return debugEvent;
    }
}
