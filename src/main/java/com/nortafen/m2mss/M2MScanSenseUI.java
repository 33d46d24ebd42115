/*
 * show accepts a key and a listener but has an empty body, so calling it has no effect.
 */
package com.nortafen.m2mss;

public class M2MScanSenseUI {
    public static void show(String key, M2MScanListenerInterface listener) {
    }
}
