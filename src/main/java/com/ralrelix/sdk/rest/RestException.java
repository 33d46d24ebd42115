package com.ralrelix.sdk.rest;

/**
 * A REST call the server refused (any status other than success, 4xx included).
 */
public class RestException extends HttpResponseException {

    public RestException(int statusCode, String errorMessage) {
        super(statusCode, errorMessage);
    }
}
