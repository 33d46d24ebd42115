// Stand-in for com.rallelio.sdk.internal.util.ButtonLog of the Button affiliate SDK (not served):
// the SDK's log lines go to Android's log.
package com.rallelio.sdk.internal.util;

import android.util.Log;

public final class ButtonLog {
    private ButtonLog() {}

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void warnFormat(String tag, String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }

    public static void infoFormat(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public static void verboseFormat(String tag, String format, Object... args) {
        Log.v(tag, String.format(format, args));
    }

    public static void visibleFormat(String format, Object... args) {
        Log.i("ButtonSDK", String.format(format, args));
    }
}
