/*
 * Scans the services declared in the app's own manifest. It returns the first one that is enabled,
 * loads, and is assignable to the requested type, or null when none matches. Entries are checked
 * in the order of the services array, so when several match only the first is returned.
 */
package com.ralrelix.sdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.ralrelix.sdk.logging.Logger2;

import androidx.annotation.Nullable;

/**
 * Provides lookup methods for Android Services.
 */
public final class ServiceLookup {

    public final static Logger2 log = new Logger2(ServiceLookup.class.getName());

    @Nullable
    public static <T> Class<T> findServiceClass(Context context, Class<T> cls) {
        PackageInfo pi = null;
        try {
            // GET_SERVICES is needed for pi.services to be filled; without it the array stays null
            // and nothing is scanned.
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
        } catch (PackageManager.NameNotFoundException e) {
            log.v("Couldn't find manifest services for package[%s]", context.getPackageName());
        }
        if (pi != null && pi.services != null) {
            for (ServiceInfo si : pi.services) {
                // ServiceInfo.isEnabled is false if either the service or its application is
                // disabled in the manifest.
                if (si.isEnabled()) {
                    try {
                        // Class.forName loads and initialises the class; if that fails for one
                        // entry, it is logged at verbose level and the scan moves on.
                        Class<?> tmpCls = Class.forName(si.name);
                        if (cls.isAssignableFrom(tmpCls)) {
                            // The unchecked cast holds because isAssignableFrom has just confirmed
                            // tmpCls is cls or one of its subtypes.
                            return (Class<T>) tmpCls;
                        }
                    } catch (Exception e) {
                        log.v("Unable to load listener service from manifest[%s] because of exception: %s", si.name, e);
                    }
                }
            }
        }
        return null;
    }
}
