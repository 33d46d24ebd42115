package com.ralrelix.sdk.util;

import android.os.Build;

/**
 * Which ways of reading the notification setting the platform offers:
 * NotificationManager.areNotificationsEnabled from API 24, AppOps from API 19.
 */
public class Settings2 {

    public boolean canQueryNotificationManager() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public boolean canQueryAppOps() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
