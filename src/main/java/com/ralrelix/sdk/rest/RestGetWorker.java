package com.ralrelix.sdk.rest;

import java.io.IOException;
import java.util.Map;

/**
 * GETs a resource and reads it as the given type. A 4xx answer comes as HttpClient's
 * Http4xxException.
 */
public final class RestGetWorker<T> {

    public final RestClient client;

    public RestGetWorker(RestClient client) {
        this.client = client;
    }

    public final T get(String url, Map<String, String> headers, Class<T> type) throws IOException {
        return client.read(client.httpClient.get(url, headers), type);
    }
}
