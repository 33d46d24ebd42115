package com.ralrelix.sdk.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Answers whether the app holds the permissions the SDK's location work needs.
 */
public final class PermissionChecker {

    public final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    public final boolean hasPermission(String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Fine or coarse location is enough.
     */
    public final boolean hasLocationPermission() {
        return hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
