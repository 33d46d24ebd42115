package com.teltelin.adsdk.debug;

/**
 * Switches the ad SDK's debug output on for the whole process.
 */
public class AdDebugHelp {
    public static boolean DEBUG_MODE = false;
}
