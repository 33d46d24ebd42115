package com.ralrelix.sdk.rest;

import com.ralrelix.internal.json.JsonMapper;

/**
 * Writes request bodies as JSON for the client that sends them.
 */
public final class Serializer {

    public final RestClient client;

    public Serializer(RestClient client) {
        this.client = client;
    }

    public final String serialize(Object body) {
        return JsonMapper.toString(body, 0);
    }
}
