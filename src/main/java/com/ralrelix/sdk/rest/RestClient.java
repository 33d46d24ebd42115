package com.ralrelix.sdk.rest;

import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.sdk.http.HttpClient;
import com.ralrelix.sdk.http.HttpResponse;

import java.io.IOException;

/**
 * The SDK's HTTP client with its JSON mapper. A transport failure (HttpClient's status 600) is an
 * IOException, another unsuccessful status an HttpResponseException.
 */
public class RestClient {

    public final HttpClient httpClient;
    public final JsonMapper jsonMapper;

    public RestClient(HttpClient httpClient, JsonMapper jsonMapper) {
        this.httpClient = httpClient;
        this.jsonMapper = jsonMapper;
    }

    public final <T> T read(HttpResponse response, Class<T> type) throws IOException {
        if (response.successful) {
            try {
                return jsonMapper.readValue(type, response.body);
            } catch (com.ralrelix.internal.json.JsonReadException e) {
                throw new IOException(e);
            }
        }
        if (response.statusCode == 600) {
            throw new IOException(response.errorMessage);
        }
        throw new HttpResponseException(response.statusCode, response.errorMessage);
    }
}
