/*
 * Single shared holder of a static WeakHashMap from wake locks to strings; a lock no longer
 * strongly referenced elsewhere drops out of the map.
 */
package unnamed;

import android.os.PowerManager;

import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;

public final class WakeLockRegistry {

    @NotNull
    public static final WakeLockRegistry INSTANCE = new WakeLockRegistry();

    @NotNull
    public static final WeakHashMap<PowerManager.WakeLock, String> wakeLocks = new WeakHashMap();

    @NotNull
    public final WeakHashMap<PowerManager.WakeLock, String> getWakeLocks() {
        return wakeLocks;
    }
}
