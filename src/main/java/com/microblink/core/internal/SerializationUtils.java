package com.microblink.core.internal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The one Gson instance that the SDK reads and writes its json with.
 */
public final class SerializationUtils {

    public static final Gson gson = new GsonBuilder().create();

    private SerializationUtils() {
    }
}
