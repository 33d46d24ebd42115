/*
 * Holds two delay lengths in milliseconds, 600 and 1000, as constants on a single INSTANCE object.
 */
package com.teltelin.swagbucksmobile.utils;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Delay durations in milliseconds.
 *
 */
@StabilityInferred(parameters = 1)
public final class DelayTimeDuration {
    public static final int $stable = 0;
    public static final long SIX_HUNDRED_MILLIS = 600;
    /**
     * 1000 ms, which is one second.
     */
    public static final long TEN_HUNDRED_MILLIS = 1000;
    @NotNull
    public static final DelayTimeDuration INSTANCE = new DelayTimeDuration();

    private DelayTimeDuration() {
    }

}
