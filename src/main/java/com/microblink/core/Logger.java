package com.microblink.core;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

/**
 * The Logger interface holds methods that are used to manipulate logging inside the library.
 */
public interface Logger {

    /**
     * Turns logging on or off at runtime. Implementations may ignore it.
     */
    void enable(boolean enabled);


    // Verbose
    void v(@NonNull String message, @NonNull Object... args);

    /**
     * Each level has three forms: a format message, a throwable, and both. The throwable may be
     * null.
     */
    void v(@Nullable Throwable t);

    void v(@Nullable Throwable t, @NonNull String message, @NonNull Object... args);


    // Error
    void e(@NonNull String message, @NonNull Object... args);

    void e(@Nullable Throwable t);

    void e(@Nullable Throwable t, @NonNull String message, @NonNull Object... args);


    //WTF
    void wtf(@NonNull String message, @NonNull Object... args);

    void wtf(@Nullable Throwable t);

    void wtf(@Nullable Throwable t, @NonNull String message, @NonNull Object... args);


    //Warning
    void w(@NonNull String message, @NonNull Object... args);

    void w(@Nullable Throwable t);

    void w(@Nullable Throwable t, @NonNull String message, @NonNull Object... args);


    // Information
    void i(@NonNull String message, @NonNull Object... args);

    void i(@Nullable Throwable t);

    void i(@Nullable Throwable t, @NonNull String message, @NonNull Object... args);


    // Debug
    void d(@NonNull String message, @NonNull Object... args);

    void d(@Nullable Throwable t);

    void d(@Nullable Throwable t, @NonNull String message, @NonNull Object... args);


    //---------- BASE logs

    void log(int priority, @NonNull String message, @NonNull Object... args);

    /**
     * Base form that takes an explicit priority; the level methods share the same argument shape.
     */
    void log(int priority, @Nullable Throwable t);

    void log(int priority, @Nullable Throwable t, @NonNull String message, @NonNull Object... args);


    /**
     * Sets custom tag at runtime that will be prepended to every log
     *
     * @param tag tag that will be prepended to every log
     */
    @NonNull
    Logger tag(@NonNull String tag);
}
