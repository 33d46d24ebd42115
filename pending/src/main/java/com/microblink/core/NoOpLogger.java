package com.microblink.core;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import unnamed.Nullable2;

/**
 * Logger that does nothing.
 */
@Keep
public final class NoOpLogger implements Logger {

    /**
     * Every method discards its input, so this can stand in wherever a Logger is required and
     * logging should produce no output.
     */
    @Override
    public void enable(boolean enabled) {
        // NOOP
    }


    @Override
    public void v(@NonNull String message, @NonNull Object... args) {
        // NOOP
    }

    @Override
    public void v(@Nullable2 Throwable t) {
        // NOOP
    }

    @Override
    public void v(@Nullable2 Throwable t, @NonNull String message, @NonNull Object... args) {
        // NOOP
    }


    @Override
    public void e(@NonNull String message, @NonNull Object... args) {
        // NOOP
    }

    @Override
    public void e(@Nullable2 Throwable t) {
        // NOOP
    }

    @Override
    public void e(@Nullable2 Throwable t, @NonNull String message, @NonNull Object... args) {
        // NOOP
    }


    @Override
    public void wtf(@NonNull String message, @NonNull Object... args) {
        // NOOP
    }

    @Override
    public void wtf(@Nullable2 Throwable t) {
        // NOOP
    }

    @Override
    public void wtf(@Nullable2 Throwable t, @NonNull String message, @NonNull Object... args) {
        // NOOP
    }


    @Override
    public void w(@NonNull String message, @NonNull Object... args) {
        // NOOP
    }

    @Override
    public void w(@Nullable2 Throwable t) {
        // NOOP
    }

    @Override
    public void w(@Nullable2 Throwable t, @NonNull String message, @NonNull Object... args) {
        // NOOP
    }


    @Override
    public void i(@NonNull String message, @NonNull Object... args) {
        // NOOP
    }

    @Override
    public void i(@Nullable2 Throwable t) {
        // NOOP
    }

    @Override
    public void i(@Nullable2 Throwable t, @NonNull String message, @NonNull Object... args) {
        // NOOP
    }


    @Override
    public void d(@NonNull String message, @NonNull Object... args) {
        // NOOP
    }

    @Override
    public void d(@Nullable2 Throwable t) {
        // NOOP
    }

    @Override
    public void d(@Nullable2 Throwable t, @NonNull String message, @NonNull Object... args) {
        // NOOP
    }


    //---------- BASE logs

    @Override
    public void log(int priority, @NonNull String message, @NonNull Object... args) {
        // NOOP
    }

    @Override
    public void log(int priority, @Nullable2 Throwable t) {
        // NOOP
    }

    @Override
    public void log(int priority, @Nullable2 Throwable t, @NonNull String message, @NonNull Object... args) {
        // NOOP
    }


    /**
     * Returns the same instance instead of a tagged copy, since there is no output to tag.
     */
    @NonNull
    @Override
    public Logger tag(@NonNull String tag) {
        // NOOP
        return this;
    }
}
