package com.microblink.core;

import androidx.annotation.NonNull;

import com.microblink.core.logging.DefaultLogger;
import com.microblink.core.internal.StringUtils;

import java.util.Objects;

import androidx.annotation.Nullable;

/**
 * Just like its namesake it cuts away needless Logs from its surroundings.
 * <p>
 * Every call is delegated to the active {@link Logger}; a default one is created on first use.
 * Behavior can be customized by installing a custom {@link Logger} through {@link #logger(Logger)}.
 */
@SuppressWarnings("unused")
public final class Timberland {

    /**
     * Volatile so a logger installed on one thread is seen by the others. It stays null until
     * first use or until it is set explicitly.
     */
    @Nullable
    public static volatile Logger activeLogger;

    ////////////////////////////////////////////////////
    // STATIC PUBLIC API (with additional arguments)  //
    ////////////////////////////////////////////////////
    public static void d(@NonNull String message, @NonNull Object... args) {
        // Every entry point calls this first, so a DefaultLogger exists even when no one installed
        // a logger.
        ensureLogger();
        // Null or empty messages are dropped before reaching the logger. The same check guards
        // every message-taking overload.
        if (!StringUtils.isNullOrEmpty(message)) {
            //noinspection ConstantConditions
            activeLogger.d(message, args);
        }
    }

    public static void e(@NonNull String message, @NonNull Object... args) {
        ensureLogger();
        if (!StringUtils.isNullOrEmpty(message)) {
            //noinspection ConstantConditions
            activeLogger.e(message, args);
        }
    }

    public static void i(@NonNull String message, @NonNull Object... args) {
        ensureLogger();
        if (!StringUtils.isNullOrEmpty(message)) {
            //noinspection ConstantConditions
            activeLogger.i(message, args);
        }
    }

    /**
     * Log a message with its arguments at {@code priority}.
     */
    public static void log(int priority, @NonNull String message, @NonNull Object... args) {
        ensureLogger();
        if (!StringUtils.isNullOrEmpty(message)) {
            //noinspection ConstantConditions
            activeLogger.log(priority, message, args);
        }
    }

    /**
     * Return the {@link Logger} designated as the "active" Log.
     */
    @NonNull
    public static Logger logger() {
        // Creates the default logger if none is set, which makes the @NonNull return hold.
        ensureLogger();
        return activeLogger;
    }

    public static void v(@NonNull String message, @NonNull Object... args) {
        ensureLogger();
        if (!StringUtils.isNullOrEmpty(message)) {
            //noinspection ConstantConditions
            activeLogger.v(message, args);
        }
    }

    public static void w(@NonNull String message, @NonNull Object... args) {
        ensureLogger();
        if (!StringUtils.isNullOrEmpty(message)) {
            //noinspection ConstantConditions
            activeLogger.w(message, args);
        }
    }

    /**
     * What a Terrible Failure: Report an exception that should never happen.
     */
    public static void wtf(@NonNull String message, @NonNull Object... args) {
        ensureLogger();
        if (!StringUtils.isNullOrEmpty(message)) {
            activeLogger.wtf(message, args);
        }
    }

    /**
     * Set the static Logger singleton.
     *
     * @param logger A Logger singleton instance to log with.
     */
    public static void logger(@NonNull Logger logger) {
        // Rejects null with NullPointerException, so installing a logger can never clear the
        // active one.
        Logger checked = Objects.requireNonNull(logger);
        synchronized (Timberland.class) {
            activeLogger = checked;
        }
    }

    ////////////////////////////////////////////
    // STATIC PUBLIC API (with error objects) //
    ////////////////////////////////////////////
    public static void d(@Nullable Throwable error, @NonNull String message, @NonNull Object... args) {
        ensureLogger();
        if (!StringUtils.isNullOrEmpty(message)) {
            //noinspection ConstantConditions
            activeLogger.d(error, message, args);
        }
    }

    public static void e(@Nullable Throwable error, @NonNull String message, @NonNull Object... args) {
        ensureLogger();
        if (!StringUtils.isNullOrEmpty(message)) {
            //noinspection ConstantConditions
            activeLogger.e(error, message, args);
        }
    }

    public static void i(@Nullable Throwable error, @NonNull String message, @NonNull Object... args) {
        ensureLogger();
        if (!StringUtils.isNullOrEmpty(message)) {
            //noinspection ConstantConditions
            activeLogger.i(error, message, args);
        }
    }

    /**
     * Log a message with its arguments and an error at {@code priority}.
     */
    public static void log(int priority, @Nullable Throwable error, @NonNull String message, @NonNull Object... args) {
        ensureLogger();
        if (!StringUtils.isNullOrEmpty(message)) {
            //noinspection ConstantConditions
            activeLogger.log(priority, error, message, args);
        }
    }

    public static void v(@Nullable Throwable error, @NonNull String message, @NonNull Object... args) {
        ensureLogger();
        if (!StringUtils.isNullOrEmpty(message)) {
            //noinspection ConstantConditions
            activeLogger.v(error, message, args);
        }
    }

    public static void w(@Nullable Throwable error, @NonNull String message, @NonNull Object... args) {
        ensureLogger();
        if (!StringUtils.isNullOrEmpty(message)) {
            //noinspection ConstantConditions
            activeLogger.w(error, message, args);
        }
    }

    public static void wtf(@Nullable Throwable error, @NonNull String message, @NonNull Object... args) {
        ensureLogger();
        if (!StringUtils.isNullOrEmpty(message)) {
            //noinspection ConstantConditions
            activeLogger.wtf(error, message, args);
        }
    }

    /**
     * The throwable-only overloads have no message to check and always forward, even when the
     * error is null.
     */
    public static void d(@Nullable Throwable error) {
        ensureLogger();
        //noinspection ConstantConditions
        activeLogger.d(error);
    }

    public static void e(@Nullable Throwable error) {
        ensureLogger();
        //noinspection ConstantConditions
        activeLogger.e(error);
    }

    public static void i(@Nullable Throwable error) {
        ensureLogger();
        //noinspection ConstantConditions
        activeLogger.i(error);
    }

    /**
     * Log an error at {@code priority}.
     */
    public static void log(int priority, @Nullable Throwable error) {
        ensureLogger();
        //noinspection ConstantConditions
        activeLogger.log(priority, error);
    }

    public static void v(@Nullable Throwable error) {
        ensureLogger();
        //noinspection ConstantConditions
        activeLogger.v(error);
    }

    public static void w(@Nullable Throwable error) {
        ensureLogger();
        //noinspection ConstantConditions
        activeLogger.w(error);
    }

    public static void wtf(@Nullable Throwable error) {
        ensureLogger();
        //noinspection ConstantConditions
        activeLogger.wtf(error);
    }

    // STATIC UTILITY METHODS

    public static void ensureLogger() {
        if (activeLogger == null) {
            synchronized (Timberland.class) {
                if (activeLogger == null) {
                    activeLogger = new DefaultLogger();
                }
            }
        }
    }

    /**
     * Forwards to whichever logger is active at call time. Installing another logger later does
     * not carry this setting over.
     */
    public static void enable(boolean isEnabled) {
        ensureLogger();
        //noinspection ConstantConditions
        activeLogger.enable(isEnabled);
    }

    /**
     * Return the active Logger's result of tagging with {@code tag}.
     */
    @NonNull
    public static Logger tag(@NonNull String tag) {
        // Returns whatever the active logger's tag() gives back; this method does not hold on to
        // it.
        ensureLogger();
        //noinspection ConstantConditions
        return activeLogger.tag(tag);
    }
}
