/*
 * Satisfies the Logger contract by discarding every call. Each logging method ignores its
 * priority, throwable, message and arguments, and returns without formatting anything or producing
 * output. It can be passed wherever a Logger is required to silence logging, so callers need no
 * null checks.
 */
package com.microblink.core;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

/**
 * Logger that does nothing.
 */
@Keep
public final class NoOpLogger implements Logger {

    /**
     * Ignores the flag, so enabling this logger never turns output on, and no state is kept either
     * way.
     */
    @Override
    public void enable(boolean enabled) {
        // NOOP
    }


    /**
     * The varargs are never read or formatted, so a message pattern that does not match its
     * arguments cannot raise an error here.
     */
    @Override
    public void v(@NonNull String message, @NonNull Object... args) {
        // NOOP
    }

    @Override
    public void v(@Nullable Throwable t) {
        // NOOP
    }

    @Override
    public void v(@Nullable Throwable t, @NonNull String message, @NonNull Object... args) {
        // NOOP
    }


    /**
     * Error-level calls are dropped the same way as every other level; a throwable passed here is
     * neither printed nor rethrown.
     */
    @Override
    public void e(@NonNull String message, @NonNull Object... args) {
        // NOOP
    }

    @Override
    public void e(@Nullable Throwable t) {
        // NOOP
    }

    @Override
    public void e(@Nullable Throwable t, @NonNull String message, @NonNull Object... args) {
        // NOOP
    }


    @Override
    public void wtf(@NonNull String message, @NonNull Object... args) {
        // NOOP
    }

    @Override
    public void wtf(@Nullable Throwable t) {
        // NOOP
    }

    @Override
    public void wtf(@Nullable Throwable t, @NonNull String message, @NonNull Object... args) {
        // NOOP
    }


    @Override
    public void w(@NonNull String message, @NonNull Object... args) {
        // NOOP
    }

    @Override
    public void w(@Nullable Throwable t) {
        // NOOP
    }

    @Override
    public void w(@Nullable Throwable t, @NonNull String message, @NonNull Object... args) {
        // NOOP
    }


    @Override
    public void i(@NonNull String message, @NonNull Object... args) {
        // NOOP
    }

    @Override
    public void i(@Nullable Throwable t) {
        // NOOP
    }

    @Override
    public void i(@Nullable Throwable t, @NonNull String message, @NonNull Object... args) {
        // NOOP
    }


    @Override
    public void d(@NonNull String message, @NonNull Object... args) {
        // NOOP
    }

    @Override
    public void d(@Nullable Throwable t) {
        // NOOP
    }

    @Override
    public void d(@Nullable Throwable t, @NonNull String message, @NonNull Object... args) {
        // NOOP
    }


    //---------- BASE logs

    @Override
    public void log(int priority, @NonNull String message, @NonNull Object... args) {
        // NOOP
    }

    /**
     * The priority is ignored, so any int is accepted, including values outside the usual log
     * levels.
     */
    @Override
    public void log(int priority, @Nullable Throwable t) {
        // NOOP
    }

    @Override
    public void log(int priority, @Nullable Throwable t, @NonNull String message, @NonNull Object... args) {
        // NOOP
    }


    /**
     * Returns this same instance rather than a new tagged logger, so chained calls such as
     * tag(x).d(...) keep working and still do nothing.
     */
    @NonNull
    @Override
    public Logger tag(@NonNull String tag) {
        // NOOP
        return this;
    }
}
