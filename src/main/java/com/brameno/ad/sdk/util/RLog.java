package com.brameno.ad.sdk.util;

import android.util.Log;

/**
 * The SDK's log: lines go to logcat under one tag, as plain text or as a format string with its
 * arguments; errors and warnings may carry the exception.
 */
public final class RLog {
    public static final String TAG = "BrameNoAd";

    private RLog() {
    }

    private static String text(String format, Object... args) {
        return args == null || args.length == 0 ? String.valueOf(format) : String.format(format, args);
    }

    public static void d(String format, Object... args) {
        Log.d(TAG, text(format, args));
    }

    public static void d(Throwable throwable, String format, Object... args) {
        Log.d(TAG, text(format, args), throwable);
    }

    public static void i(String format, Object... args) {
        Log.i(TAG, text(format, args));
    }

    public static void w(String format, Object... args) {
        Log.w(TAG, text(format, args));
    }

    public static void w(Throwable throwable, String format, Object... args) {
        Log.w(TAG, text(format, args), throwable);
    }

    public static void e(String format, Object... args) {
        Log.e(TAG, text(format, args));
    }

    public static void e(Throwable throwable, String format, Object... args) {
        Log.e(TAG, text(format, args), throwable);
    }
}
