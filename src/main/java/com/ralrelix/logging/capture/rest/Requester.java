package com.ralrelix.logging.capture.rest;

import com.ralrelix.sdk.http.Http4xxException;
import com.ralrelix.sdk.http.HttpClient;
import com.ralrelix.sdk.http.HttpResponse;
import com.ralrelix.sdk.logging.Logger2;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the log capture's requests. A transport failure or a server error (5xx) is tried again,
 * when retrying is on, up to the given number of retries with a growing pause (at most a minute);
 * a refusal (4xx) is a RestException at once.
 */
public class Requester {

    private static final Logger2 log = new Logger2(Requester.class.getName());

    private final HttpClient httpClient = new HttpClient();
    private final Map<String, String> extraHeaders = new HashMap<>();
    private boolean logRequests;
    private boolean logResponses;
    private int maxRetries;
    private boolean retryOnError;

    public void setLogOptions(boolean logRequests, boolean logResponses, int maxRetries, boolean retryOnError) {
        this.logRequests = logRequests;
        this.logResponses = logResponses;
        this.maxRetries = maxRetries;
        this.retryOnError = retryOnError;
    }

    public void setExtraHeader(String name, String value) {
        if (value == null) {
            extraHeaders.remove(name);
        } else {
            extraHeaders.put(name, value);
        }
    }

    /**
     * PUTs the file's text with the given content type.
     */
    public void put(String url, File file, String contentType) throws IOException, RestException {
        String body = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        for (int attempt = 0; ; attempt++) {
            Map<String, String> headers = new HashMap<>(extraHeaders);
            headers.put(HttpClient.CONTENT_TYPE_HEADER, contentType);
            if (logRequests) {
                log.debug("PUT {} ({} bytes)", url, body.length());
            }
            HttpResponse response;
            try {
                response = httpClient.put(url, body, headers);
            } catch (Http4xxException e) {
                throw new RestException(e.statusCode, e.errorMessage);
            }
            if (logResponses) {
                log.debug("PUT {} -> {}", url, response.statusCode);
            }
            if (response.successful) {
                return;
            }
            boolean transientFailure = response.statusCode == 600 || response.statusCode >= 500;
            if (!retryOnError || !transientFailure || attempt >= maxRetries) {
                if (response.statusCode == 600) {
                    throw new IOException(response.errorMessage);
                }
                throw new RestException(response.statusCode, response.errorMessage);
            }
            try {
                Thread.sleep(Math.min(60_000L, 1000L * (attempt + 1)));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException("Interrupted while retrying " + url);
            }
        }
    }
}
