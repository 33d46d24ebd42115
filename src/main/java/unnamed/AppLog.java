/*
 * A static logging facade in which only the two wtf methods produce output, and only while enabled
 * is true. Every other level accepts its arguments and does nothing, whatever the flag says.
 */
package unnamed;

import android.util.Log;

public class AppLog {
    /**
     * Gates only the wtf calls. It is a plain static field set through setEnabled.
     */
    public static boolean enabled;

    /**
     * Discards its arguments. Enabling logging has no effect on this level or on the other non-wtf
     * levels.
     */
    public static void verbose(String tag, String msg) {
    }

    public static void debug(String tag, String msg) {
    }

    public static void verboseWithThrowable(String tag, String msg, Throwable throwable) {
    }

    public static void info(String tag, String msg) {
    }

    /**Function to enable logs*/
    public static void setEnabled(boolean enabled) {
        AppLog.enabled = enabled;
    }

    public static void warn(String tag, String msg) {
    }

    public static void error(String tag, String msg) {
    }

    public static void errorWithThrowable(String tag, String msg, Throwable throwable) {
    }

    /**Function to handle wtf logs*/
    public static void wtf(String tag, String msg) {
        // Forwards to Log.wtf only while logging is enabled. Otherwise the message is dropped.
        if (enabled)
            Log.wtf(tag, msg);
    }

    /**Function to handle wtf logs with throwable as additional data*/
    public static void wtfWithThrowable(String tag, String msg, Throwable throwable) {
        if (enabled)
            Log.wtf(tag, msg, throwable);
    }

}
