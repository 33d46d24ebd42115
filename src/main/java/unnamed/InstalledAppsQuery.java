package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The apps installed on the device that the package manager shows, by package name.
 */
public final class InstalledAppsQuery {

    public Map<String, InstalledApp> query(Context context) {
        Map<String, InstalledApp> apps = new LinkedHashMap<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            apps.put(info.packageName, new InstalledApp(info.packageName, info.firstInstallTime, info.lastUpdateTime));
        }
        return apps;
    }
}
