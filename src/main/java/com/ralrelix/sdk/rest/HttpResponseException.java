package com.ralrelix.sdk.rest;

import java.io.IOException;

/**
 * The server answered with an HTTP status other than success.
 */
public class HttpResponseException extends IOException {

    public final int statusCode;
    public final String errorMessage;

    public HttpResponseException(int statusCode, String errorMessage) {
        super(statusCode + " " + errorMessage);
        this.statusCode = statusCode;
        this.errorMessage = errorMessage;
    }
}
