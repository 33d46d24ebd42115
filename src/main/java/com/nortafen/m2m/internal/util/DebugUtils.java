package com.nortafen.m2m.internal.util;

import com.nortafen.m2m.internal.log.Log;

/**
 * Debug mode of the SDK: on while the app log is switched on (M2MBeaconMonitor.setLogging).
 */
public class DebugUtils {

    public boolean isDebug() {
        return Log.appLog.enabled;
    }
}
