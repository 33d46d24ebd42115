package com.nortafen.m2m;

/**
 * The SDK settings a host app may read through M2MBeaconMonitor.getConfig().
 */
public interface M2MConfig {
    boolean isOptedInForGeofencing();

    boolean isOptedInForPush();

    boolean isDemoModeOn();

    boolean isWaitForReady();
}
