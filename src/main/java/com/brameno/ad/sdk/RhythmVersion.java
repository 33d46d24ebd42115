/*
 * Holds a debug flag parsed from the string "false", so it is false.
 */
package com.brameno.ad.sdk;

public final class RhythmVersion {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
}
