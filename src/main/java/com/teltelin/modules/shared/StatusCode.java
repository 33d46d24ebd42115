package com.teltelin.modules.shared;

import org.jetbrains.annotations.NotNull;

/**
 *This object class is intended for constant list used across modules
 */
public final class StatusCode {
    /**
     * Codes 600 and up lie outside the HTTP status range and mark client-side exception
     * categories. Codes 200 and 400 match HTTP success and bad request.
     */
    public static final int SUCCESS = 200;
    public static final int ERROR = 400;
    public static final int HTTP_EXCEPTION = 600;
    @NotNull
    public static final StatusCode INSTANCE = new StatusCode();
    public static final int UNKNOWN_EXCEPTION = 601;
    public static final int SOCKET_TIMEOUT_EXCEPTION = 602;

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private StatusCode(){}
}
