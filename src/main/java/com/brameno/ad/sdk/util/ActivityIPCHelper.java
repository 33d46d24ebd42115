package com.brameno.ad.sdk.util;

import java.util.HashMap;
import java.util.UUID;

/**
 * Hands an object to an activity that the SDK starts: the object is kept under a key that goes
 * into the intent ("ipckey"), and the activity takes it back once.
 */
public final class ActivityIPCHelper {
    private static final HashMap<String, Object> params = new HashMap<String, Object>();

    private ActivityIPCHelper() {
    }

    public static synchronized String putParams(Object value) {
        String key = UUID.randomUUID().toString();
        params.put(key, value);
        return key;
    }

    public static synchronized Object getParams(String key) {
        return key == null ? null : params.remove(key);
    }
}
