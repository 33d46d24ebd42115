package com.ralrelix.logging.capture.rest;

/**
 * The log server refused a request (its HTTP status and message).
 */
public class RestException extends Exception {

    public final int statusCode;

    public RestException(int statusCode, String message) {
        super(statusCode + " " + message);
        this.statusCode = statusCode;
    }
}
