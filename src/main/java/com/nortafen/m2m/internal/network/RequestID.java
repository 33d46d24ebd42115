package com.nortafen.m2m.internal.network;

import java.util.UUID;

/**
 * The id that ties the requests of one location round together: generate() starts a new one,
 * get() gives the current one (a first one is made on demand).
 */
public class RequestID {

    public static String current;

    public static synchronized String generate() {
        current = UUID.randomUUID().toString();
        return current;
    }

    public static synchronized String get() {
        if (current == null) {
            return generate();
        }
        return current;
    }
}
