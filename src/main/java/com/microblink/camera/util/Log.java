package com.microblink.camera.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Log of the camera code: the tag is the class of the object that logs (or the given string),
 * and each "{}" in the message is replaced by the next argument.
 */
public final class Log {

    private static final String TAG = "Camera";

    private Log() {
    }

    public static void v(@Nullable Object who, @NonNull String message, @NonNull Object... args) {
        android.util.Log.v(tag(who), format(message, args));
    }

    public static void d(@Nullable Object who, @NonNull String message, @NonNull Object... args) {
        android.util.Log.d(tag(who), format(message, args));
    }

    public static void i(@Nullable Object who, @NonNull String message, @NonNull Object... args) {
        android.util.Log.i(tag(who), format(message, args));
    }

    public static void w(@Nullable Object who, @NonNull String message, @NonNull Object... args) {
        android.util.Log.w(tag(who), format(message, args));
    }

    public static void e(@Nullable Object who, @NonNull String message, @NonNull Object... args) {
        android.util.Log.e(tag(who), format(message, args));
    }

    @NonNull
    static String tag(@Nullable Object who) {
        if (who == null) {
            return TAG;
        }
        if (who instanceof String) {
            return (String) who;
        }
        return who.getClass().getSimpleName();
    }

    @NonNull
    static String format(@NonNull String message, @NonNull Object... args) {
        final StringBuilder sb = new StringBuilder();
        int start = 0;
        int arg = 0;
        int at;
        while (arg < args.length && (at = message.indexOf("{}", start)) >= 0) {
            sb.append(message, start, at).append(args[arg++]);
            start = at + 2;
        }
        return sb.append(message.substring(start)).toString();
    }
}
