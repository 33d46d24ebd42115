/*
 * Names two response status codes, 200 for success and 400 for error, as constants on a single
 * INSTANCE object.
 */
package com.teltelin.swagbucksmobile.utils;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class StatusCode {
    /**
     * Stability marker read by the Compose compiler; it does not affect the status codes.
     */
    public static final int $stable = 0;
    /**
     * STATUS CODE: 200. SUCCESS  RESPONSE
     **/
    public static final int SUCCESS = 200;
    /**
     * STATUS CODE: 400. ERROR BAD  RESPONSE
     **/
    public static final int ERROR = 400;
    @NotNull
    public static final StatusCode INSTANCE = new StatusCode();

    private StatusCode() {
    }
}
