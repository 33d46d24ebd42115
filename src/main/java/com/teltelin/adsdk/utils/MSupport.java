package com.teltelin.adsdk.utils;

import android.content.pm.PackageManager;

/**
 * Runtime permission helpers of the ad SDK.
 */
public class MSupport {

    /** True when every permission of the request was granted (and there was at least one). */
    public static boolean wasPermissionGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
