package com.brameno.ad.sdk;

import android.content.Context;

/**
 * Lets the SDK reach its config server around a device proxy: bypassProxy turns the JVM's proxy
 * settings off for the SDK's requests and keeps them; restoreProxy puts them back.
 */
public final class ProxySettings {
    private static final String[] KEYS = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"};
    private static String[] saved = null;

    private ProxySettings() {
    }

    public static synchronized void bypassProxy(Context context, BrameNoAd brameNoAd) {
        if (saved != null) return;
        saved = new String[KEYS.length];
        for (int i = 0; i < KEYS.length; i++) {
            saved[i] = System.getProperty(KEYS[i]);
            System.clearProperty(KEYS[i]);
        }
    }

    public static synchronized void restoreProxy(Context context, BrameNoAd brameNoAd) {
        if (saved == null) return;
        for (int i = 0; i < KEYS.length; i++) {
            if (saved[i] != null) System.setProperty(KEYS[i], saved[i]);
        }
        saved = null;
    }
}
