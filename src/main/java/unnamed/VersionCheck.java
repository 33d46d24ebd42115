package unnamed;

import android.os.Build;

/**
 * Platform version checks of the Gimbal SDK.
 */
public final class VersionCheck {

    private VersionCheck() {
    }

    /**
     * From Android 12 (API 31) on, a PendingIntent must say whether it is mutable.
     */
    public static boolean requiresMutabilityFlag() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
}
