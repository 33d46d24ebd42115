/*
 * Stand-in for the IAB Open Measurement SDK (OMID), which is not served; the app names it
 * through the package "unnamed". It keeps the session state the code drives and measures nothing.
 */
package unnamed;

import android.content.Context;

/** Stands in for Omid: activate(context) and isActive(). */
public final class OmSdkHolder {
    private static boolean active;

    public static void activate(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
        active = true;
    }

    public static boolean isActive() {
        return active;
    }
}
