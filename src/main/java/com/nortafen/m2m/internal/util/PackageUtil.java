package com.nortafen.m2m.internal.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.webkit.WebView;

/**
 * Package checks before the SDK shows a web view.
 */
public class PackageUtil {

    /**
     * False when the device has no usable WebView provider.
     */
    public static boolean isWebViewAvailable(Context context) {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WEBVIEW)) {
            return false;
        }
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O || WebView.getCurrentWebViewPackage() != null;
    }

    /**
     * False when the host app's package is disabled.
     */
    public static boolean isEnabled(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null && info.enabled;
    }
}
