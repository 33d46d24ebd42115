package unnamed;

import android.util.Log;

/**
 * The AppLogger class wraps the android.util.Log library and supports the debug, error, info, verbose,
 * warn and wtf (What a Terrible Failure) logging methods.
 */
public class AppLogger {

    /**
     * One shared instance is created when the class loads.
     */
    public static AppLogger instance = new AppLogger();

    /**
     * volatile, so a change made on one thread is seen by log calls on other threads.
     */
    public volatile boolean enabled = true;

    /**
     * With the default of INFO, debug and verbose calls write nothing until setLevel lowers the
     * level.
     */
    public volatile int level = Log.INFO;

    /**
     * Returns an instance of this class
     *
     * @return AppLogger
     */
    public static AppLogger getInstance() {
        return instance;
    }

    /**
     * Send a {@link Log#DEBUG} log message.
     *
     * @param tag tag
     * @param msg message
     * @return The number of bytes written.
     */
    public int debug(String tag, String msg) {
        // A message is written only when logging is enabled and level is at or below its priority.
        // Priorities rise VERBOSE 2, DEBUG 3, INFO 4, WARN 5, ERROR 6, ASSERT 7. For example, at
        // level INFO (4), debug (3) returns 0 while warn (5) is written.
        if (enabled && level <= Log.DEBUG) {
            return Log.d(tag, msg);
        }
        // Returns 0 when suppressed, reported the same as zero bytes written.
        return 0;
    }

    /**
     * Send a {@link Log#DEBUG} log message and log the exception.
     *
     * @param tag tag
     * @param msg message
     * @param tr An exception to log.
     * @return The number of bytes written.
     */
    public int debugThrowable(String tag, String msg, Throwable tr) {
        if (enabled && level <= Log.DEBUG) {
            return Log.d(tag, msg, tr);
        }
        return 0;
    }

    /**
     * Send an {@link Log#ERROR} log message.
     *
     * @param tag tag
     * @param msg message
     * @return The number of bytes written.
     */
    public int error(String tag, String msg) {
        // Error messages pass at every level up to ERROR, so only ASSERT or disabling silences
        // them.
        if (enabled && level <= Log.ERROR) {
            return Log.e(tag, msg);
        }
        return 0;
    }

    /**
     * Send an {@link Log#ERROR} log message and the exception.
     *
     * @param tag tag
     * @param msg message
     * @param tr An exception to log.
     * @return The number of bytes written.
     */
    public int errorThrowable(String tag, String msg, Throwable tr) {
        if (enabled && level <= Log.ERROR) {
            return Log.e(tag, msg, tr);
        }
        return 0;
    }

    /**
     * Retrieve the stack trace associated with the given exception.
     *
     * @param t throwable
     * @return stack trace
     */
    public String getStackTrace(Throwable t) {
        // Ignores enabled and level, and always builds the trace.
        return Log.getStackTraceString(t);
    }

    /**
     * Send an {@link Log#INFO} log message.
     *
     * @param tag tag
     * @param msg message
     * @return The number of bytes written.
     */
    public int info(String tag, String msg) {
        if (enabled && level <= Log.INFO) {
            return Log.i(tag, msg);
        }
        return 0;
    }

    /**
     * Send an {@link Log#INFO} log message and the exception.
     *
     * @param tag tag
     * @param msg message
     * @param tr An exception to log.
     * @return The number of bytes written.
     */
    public int infoThrowable(String tag, String msg, Throwable tr) {
        if (enabled && level <= Log.INFO) {
            return Log.i(tag, msg, tr);
        }
        return 0;
    }

    /**
     * Ignores enabled and this object's level, and only asks the system about the tag.
     */
    public boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    /**
     * Logs a raw message to the system.
     *
     * @param priority The priority of the message.
     * @param tag tag
     * @param msg message
     * @return The number of bytes written.
     */
    public int println(int priority, String tag, String msg) {
        // Bypasses both enabled and level. The priority goes straight to the system log.
        return Log.println(priority, tag, msg);
    }

    /**
     * Enables or disables logging for the {@link AppLogger} object.
     *
     * @param enabled set to <b>false</b> to disable {@link AppLogger} object.
     * @return instance of the {@link AppLogger} object.
     */
    public AppLogger setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Returns the shared instance rather than this. Chaining from another AppLogger continues
        // on the shared one.
        return instance;
    }

    /**
     * Sets the logging level.
     *
     * @param level overall logging level
     * @return instance of the {@link AppLogger} object.
     */
    public AppLogger setLevel(int level) {
        // Any int is accepted. A value above ASSERT (7) suppresses every gated method.
        this.level = level;
        return instance;
    }

    /**
     * Send a {@link Log#VERBOSE} log message.
     *
     * @param tag tag
     * @param msg message
     * @return The number of bytes written.
     */
    public int verbose(String tag, String msg) {
        if (enabled && level <= Log.VERBOSE) {
            return Log.v(tag, msg);
        }
        return 0;
    }

    /**
     * Send a {@link Log#VERBOSE} log message and the exception.
     *
     * @param tag tag
     * @param msg message
     * @param tr An exception to log.
     * @return The number of bytes written.
     */
    public int verboseThrowable(String tag, String msg, Throwable tr) {
        if (enabled && level <= Log.VERBOSE) {
            return Log.v(tag, msg, tr);
        }
        return 0;
    }

    /**
     * Send a {@link Log#WARN} log message.
     *
     * @param tag tag
     * @param msg message
     * @return The number of bytes written.
     */
    public int warn(String tag, String msg) {
        if (enabled && level <= Log.WARN) {
            return Log.w(tag, msg);
        }
        return 0;
    }

    /**
     * Send a {@link Log#WARN} log message and log the exception.
     *
     * @param tag tag
     * @param msg message
     * @param tr An exception to log.
     * @return The number of bytes written.
     */
    public int warnThrowable(String tag, String msg, Throwable tr) {
        if (enabled && level <= Log.WARN) {
            return Log.w(tag, msg, tr);
        }
        return 0;
    }

    /**
     * Send a {@link Log#WARN} log message and log the exception.
     *
     * @param tag tag
     * @param tr An exception to log.
     * @return The number of bytes written.
     */
    public int warnThrowableOnly(String tag, Throwable tr) {
        if (enabled && level <= Log.WARN) {
            return Log.w(tag, tr);
        }
        return 0;
    }

    /**
     * What a Terrible Failure: Report a condition that should never happen.
     *
     * @param tag tag
     * @param msg message
     * @return The number of bytes written.
     */
    public int wtfLog(String tag, String msg) {
        // Gated at ASSERT, so it is suppressed only when level is above 7 or logging is disabled.
        if (enabled && level <= Log.ASSERT) {
            return Log.wtf(tag, msg);
        }
        return 0;
    }

    /**
     * What a Terrible Failure: Report a condition that should never happen.
     *
     * @param tag tag
     * @param msg message
     * @param tr An exception to log.
     * @return The number of bytes written.
     */
    public int wtfLogThrowable(String tag, String msg, Throwable tr) {
        if (enabled && level <= Log.ASSERT) {
            return Log.wtf(tag, msg, tr);
        }
        return 0;
    }

    /**
     * What a Terrible Failure: Report a condition that should never happen.
     *
     * @param tag tag
     * @param tr An exception to log.
     * @return The number of bytes written.
     */
    public int wtfLogOnly(String tag, Throwable tr) {
        if (enabled && level <= Log.ASSERT) {
            return Log.wtf(tag, tr);
        }
        return 0;
    }
}
