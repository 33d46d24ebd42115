package com.talvato.android.quinoa.lib.permissions;

import android.Manifest;
import android.content.Context;
import android.os.Build;

/**
 * Tells which location and activity recognition permissions the app holds. Before Android 10 background location comes
 * with the foreground permission.
 */
public class PermissionChecker {

    private final PermissionUtils permissionUtils;
    private final boolean isInEeaCountry;

    public PermissionChecker(PermissionUtils permissionUtils, boolean isInEeaCountry) {
        this.permissionUtils = permissionUtils;
        this.isInEeaCountry = isInEeaCountry;
    }

    public boolean isInEeaCountry() {
        return isInEeaCountry;
    }

    public boolean isFineLocationGranted(Context context) {
        return permissionUtils.isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public boolean isCoarseLocationGranted(Context context) {
        return permissionUtils.isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Before Android 10 activity recognition is Play services' own permission. */
    public boolean isActivityRecognitionGranted(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return permissionUtils.isPermissionGranted(context, "com.google.android.gms.permission.ACTIVITY_RECOGNITION");
        }
        return permissionUtils.isPermissionGranted(context, Manifest.permission.ACTIVITY_RECOGNITION);
    }

    public boolean isBackgroundLocationGranted(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return isFineLocationGranted(context) || isCoarseLocationGranted(context);
        }
        return permissionUtils.isPermissionGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }
}
