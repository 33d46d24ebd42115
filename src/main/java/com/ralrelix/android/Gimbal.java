package com.ralrelix.android;

/**
 * Switches the SDK's place monitoring on and off; places and communications reach the app only
 * while it is started.
 */
public final class Gimbal {

    private static volatile boolean started;

    private Gimbal() {
    }

    public static boolean isStarted() {
        return started;
    }

    public static void start() {
        started = true;
        GimbalDebugger.logStatus("started");
    }

    public static void stop() {
        started = false;
        GimbalDebugger.logStatus("stopped");
    }
}
