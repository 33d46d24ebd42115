package unnamed;

import android.util.Log;

/**
 * The Playtime SDK's internal log (its providers): lines go to logcat under the caller's tag.
 */
public final class SdkLog {
    private SdkLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }

    public static void errorWithMessage(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }

    public static void exception(String tag, Throwable throwable) {
        Log.e(tag, "exception", throwable);
    }

    /** Logs the method that called it. */
    public static void trace() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack.length > 1) {
            Log.v("Playtime", stack[1].getClassName() + "." + stack[1].getMethodName());
        }
    }

    /** An exception caught inside the SDK, logged under the caller's tag. */
    public static void reportException(String tag, Throwable throwable) {
        Log.e(tag, "reported exception", throwable);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    /** A line of the SDK's own log, under its name. */
    public static void log(String message) {
        Log.i("Playtime", String.valueOf(message));
    }
}
