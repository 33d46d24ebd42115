/*
 * Static helpers for API 33 and later that look up a service's metadata through PackageManager
 * using the typed ComponentInfoFlags form instead of raw int flags.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import androidx.annotation.RequiresApi;

@RequiresApi(33)
public class ServiceInfoCompat {
    /**
     * Throws NameNotFoundException when no component matches componentName.
     */
    public static ServiceInfo getServiceInfo(PackageManager packageManager, ComponentName componentName, PackageManager.ComponentInfoFlags componentInfoFlags) throws PackageManager.NameNotFoundException {
        return packageManager.getServiceInfo(componentName, componentInfoFlags);
    }

    /**
     * Wraps a flag bitmask such as PackageManager.GET_META_DATA into the object getServiceInfo
     * takes.
     */
    public static PackageManager.ComponentInfoFlags componentInfoFlagsOf(long flags) {
        return PackageManager.ComponentInfoFlags.of(flags);
    }
}
