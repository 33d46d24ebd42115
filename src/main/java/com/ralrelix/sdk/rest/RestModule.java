package com.ralrelix.sdk.rest;

import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.sdk.http.HttpClient;

/**
 * The SDK's REST client and serializer, sharing one HTTP client.
 */
public final class RestModule {

    private final RestClient restClient = new RestClient(new HttpClient(), new JsonMapper());
    private final Serializer serializer = new Serializer(restClient);

    public final RestClient getRestClient() {
        return restClient;
    }

    public final Serializer getSerializer() {
        return serializer;
    }
}
