package com.ralrelix.sdk.rest;

/**
 * Makes the full URL of an endpoint path on the SDK's server.
 */
public interface UrlBuilder {
    String build(String path);
}
