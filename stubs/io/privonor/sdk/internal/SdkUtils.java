// Stand-in for io.privonor.sdk.internal.SdkUtils of the Playtime SDK (not served): the host app's
// name and target SDK, whether usage access is granted, whether usage sync is paused (flag "bs" of
// the SDK's preferences), build values, and times in the backend's UTC format.
package io.privonor.sdk.internal;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class SdkUtils {

    private SdkUtils() {
    }

    public static boolean isUsageSyncPaused(Context context) {
        return SharedPreferencesProvider.getBoolean(context, "bs", false);
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String buildValue(String value) {
        return value;
    }

    public static boolean isUsageAllowed(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps != null && appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    public static long getTargetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    public static String formatTime(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
