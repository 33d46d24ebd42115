package com.talvato.android.quinoa.lib.visit.foregroundservice;

import com.google.gson.annotations.SerializedName;

/**
 * How the SDK runs as a foreground service: whether it does, what its notification shows, which
 * activities it opens, and the id and icon of the notification.
 */
public class ForegroundServiceConfig {

    private static final int NO_NOTIFICATION_ID = -1;

    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("open_app_on_click")
    private boolean openAppOnClick;

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    @SerializedName("notification_id")
    private int notificationId;

    @SerializedName("custom_more_info_activity")
    private String customMoreInfoActivityName;

    @SerializedName("notification_icon_id")
    private int notificationIconId;

    @SerializedName("custom_launch_activity")
    private String customLaunchActivityName;

    @SerializedName("notification_persistent")
    private boolean notificationPersistent;

    public ForegroundServiceConfig(boolean enabled, boolean openAppOnClick, String title, String message) {
        this(enabled, openAppOnClick, title, message, NO_NOTIFICATION_ID, null, 0);
    }

    public ForegroundServiceConfig(boolean enabled, boolean openAppOnClick, String title, String message,
                                   int notificationId, String customMoreInfoActivityName, int notificationIconId) {
        this.enabled = enabled;
        this.openAppOnClick = openAppOnClick;
        this.title = title;
        this.message = message;
        this.notificationId = notificationId;
        this.customMoreInfoActivityName = customMoreInfoActivityName;
        this.notificationIconId = notificationIconId;
        // A notification of the host app (its own id) stays while the service runs.
        this.notificationPersistent = enabled && notificationId != NO_NOTIFICATION_ID;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean openAppOnClick() {
        return openAppOnClick;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public boolean isNotificationIdSpecified() {
        return notificationId != NO_NOTIFICATION_ID;
    }

    public boolean isNotificationPersistent() {
        return notificationPersistent;
    }

    public String getCustomMoreInfoActivityName() {
        return customMoreInfoActivityName;
    }

    public String getCustomLaunchActivityName() {
        return customLaunchActivityName;
    }

    public void passCustomLaunchActivityName(String customLaunchActivityName) {
        this.customLaunchActivityName = customLaunchActivityName;
    }

    public int getNotificationIconId() {
        return notificationIconId;
    }
}
