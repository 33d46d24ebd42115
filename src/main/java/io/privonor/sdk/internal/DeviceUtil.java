package io.privonor.sdk.internal;

import android.content.Context;
import android.os.PowerManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Device facts the Playtime SDK reports with its errors and logs: whether the screen is on, and
 * times as readable dates.
 */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static boolean isScreenOn(Context context) {
        PowerManager powerManager = context == null ? null : (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isInteractive();
    }

    public static String formatTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(timeMillis));
    }
}
