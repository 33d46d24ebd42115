package com.microblink.core.logging;

import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.core.Logger;

/**
 * Logger that writes to Logcat under one tag while enabled; messages are formatted with
 * String.format when arguments are given.
 */
@Keep
public final class DefaultLogger implements Logger {

    private volatile String tag = "BlinkReceipt";

    private volatile boolean enabled = true;

    @NonNull
    @Override
    public Logger tag(@NonNull String tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public void enable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void v(@NonNull String message, @NonNull Object... args) {
        log(Log.VERBOSE, null, message, args);
    }

    @Override
    public void v(@Nullable Throwable t) {
        log(Log.VERBOSE, t);
    }

    @Override
    public void v(@Nullable Throwable t, @NonNull String message, @NonNull Object... args) {
        log(Log.VERBOSE, t, message, args);
    }

    @Override
    public void e(@NonNull String message, @NonNull Object... args) {
        log(Log.ERROR, null, message, args);
    }

    @Override
    public void e(@Nullable Throwable t) {
        log(Log.ERROR, t);
    }

    @Override
    public void e(@Nullable Throwable t, @NonNull String message, @NonNull Object... args) {
        log(Log.ERROR, t, message, args);
    }

    @Override
    public void wtf(@NonNull String message, @NonNull Object... args) {
        log(Log.ASSERT, null, message, args);
    }

    @Override
    public void wtf(@Nullable Throwable t) {
        log(Log.ASSERT, t);
    }

    @Override
    public void wtf(@Nullable Throwable t, @NonNull String message, @NonNull Object... args) {
        log(Log.ASSERT, t, message, args);
    }

    @Override
    public void w(@NonNull String message, @NonNull Object... args) {
        log(Log.WARN, null, message, args);
    }

    @Override
    public void w(@Nullable Throwable t) {
        log(Log.WARN, t);
    }

    @Override
    public void w(@Nullable Throwable t, @NonNull String message, @NonNull Object... args) {
        log(Log.WARN, t, message, args);
    }

    @Override
    public void i(@NonNull String message, @NonNull Object... args) {
        log(Log.INFO, null, message, args);
    }

    @Override
    public void i(@Nullable Throwable t) {
        log(Log.INFO, t);
    }

    @Override
    public void i(@Nullable Throwable t, @NonNull String message, @NonNull Object... args) {
        log(Log.INFO, t, message, args);
    }

    @Override
    public void d(@NonNull String message, @NonNull Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    @Override
    public void d(@Nullable Throwable t) {
        log(Log.DEBUG, t);
    }

    @Override
    public void d(@Nullable Throwable t, @NonNull String message, @NonNull Object... args) {
        log(Log.DEBUG, t, message, args);
    }

    @Override
    public void log(int priority, @NonNull String message, @NonNull Object... args) {
        log(priority, null, message, args);
    }

    @Override
    public void log(int priority, @Nullable Throwable t) {
        log(priority, t, "");
    }

    @Override
    public void log(int priority, @Nullable Throwable t, @NonNull String message, @NonNull Object... args) {
        if (!enabled) {
            return;
        }
        String text = args.length > 0 ? String.format(message, args) : message;
        if (t != null) {
            text = text.isEmpty() ? Log.getStackTraceString(t) : text + '\n' + Log.getStackTraceString(t);
        }
        Log.println(priority, tag, text);
    }
}
