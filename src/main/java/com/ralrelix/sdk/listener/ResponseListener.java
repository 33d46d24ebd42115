package com.ralrelix.sdk.listener;

/**
 * Told the server's answer to a command, or its failure.
 */
public interface ResponseListener<V> {
    void onResponse(V response);

    void onError(int code, String message);
}
