package com.ralrelix.sdk.rest;

import com.ralrelix.sdk.http.Http4xxException;
import com.ralrelix.sdk.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * POSTs a request as JSON and reads the answer as the given type; any unsuccessful HTTP status is
 * a RestException, a transport failure an IOException.
 */
public final class RestPoster<T> {

    public final Serializer serializer;

    public RestPoster(Serializer serializer) {
        this.serializer = serializer;
    }

    public final T post(String url, Object request, Class<T> type) throws RestException, IOException {
        Map<String, String> headers = new HashMap<>();
        headers.put(HttpClient.CONTENT_TYPE_HEADER, HttpClient.APPLICATION_JSON);
        try {
            return serializer.client.read(serializer.client.httpClient.post(url, serializer.serialize(request), headers), type);
        } catch (Http4xxException e) {
            throw new RestException(e.statusCode, e.errorMessage);
        } catch (RestException e) {
            throw e;
        } catch (HttpResponseException e) {
            throw new RestException(e.statusCode, e.errorMessage);
        }
    }
}
