package com.nortafen.m2mss.data;

/**
 * The scan flow's shared state: the registered scan listeners and the scan settings.
 */
public class M2MScanState {
    private static M2MScanState instance;

    private final M2MScanListenerManager listener = new M2MScanListenerManager();
    private final M2MScanConfig config = new M2MScanConfig();

    public static synchronized M2MScanState getInstance() {
        if (instance == null) {
            instance = new M2MScanState();
        }
        return instance;
    }

    public M2MScanListenerManager getListener() {
        return listener;
    }

    public M2MScanListenerManager getScanListener() {
        return listener;
    }

    public M2MScanConfig getConfig() {
        return config;
    }
}
