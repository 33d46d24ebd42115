/*
 * Wraps the outcome of a network call in one immutable object. The object is built either from a
 * Retrofit Response, capturing its status code, its body or error text, and its parsed Link
 * header, or from a Throwable, recorded as code 500 with the throwable's message. Callers test
 * isSuccessful against the code and can ask getNextPage for the page number carried in the "next"
 * link.
 */
package com.teltelin.adsdk.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

/**
 * Common class used by API responses.
 * @param <T> the type of the response object
 */
public class ApiResponse<T> {

    private static final String NEXT_LINK = "next";

    /**
     * Matches one Link header entry such as <a?page=3>; rel="next". Group 1 is the URL inside the
     * angle brackets and group 2 is the alphanumeric rel name.
     */
    private static final Pattern LINK_PATTERN = Pattern.compile("<([^>]*)>[\\s]*;[\\s]*rel=\"([a-zA-Z0-9]+)\"");

    /**
     * Finds the first "page=" followed by digits; for "a?page=12&page=4" the first find yields 12.
     */
    private static final Pattern PAGE_PATTERN = Pattern.compile("page=(\\d+)");

    /**
     * HTTP status code; the Throwable constructor forces 500, so a transport failure reads as
     * unsuccessful.
     */
    public final int code;

    @SerializedName("Status")
    @Nullable
    public final String status;

    @Nullable
    public final T body;

    @SerializedName("ErrMsg")
    @Nullable
    public final String errorMessage;

    /**
     * Rel name to URL; it is an immutable empty map when there was no Link header or the object
     * came from a Throwable.
     */
    @NonNull
    public final Map<String, String> links;

    //Error
    public ApiResponse(Throwable error) {
        code = 500;
        body = null;
        status = "";
        errorMessage = error.getMessage();
        links = Collections.emptyMap();
    }

    /**
     * Returns null when there is no "next" link, when that link has no page number, or when the
     * digits overflow int (for example "page=99999999999" throws NumberFormatException).
     */
    @Nullable
    public Integer getNextPage() {
        String next = links.get(NEXT_LINK);
        if (next == null) {
            return null;
        }
        Matcher matcher = PAGE_PATTERN.matcher(next);
        if (!matcher.find() || matcher.groupCount() != 1) {
            return null;
        }
        try {
            return Integer.parseInt(matcher.group(1));
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    /**
     * On a non-2xx response the body stays null and errorMessage takes the error body text,
     * falling back to the HTTP reason phrase when that text is absent, unreadable or blank.
     */
    public ApiResponse(Response<T> response) {
        code = response.code();
        status = null;
        if (response.isSuccessful()) {
            body = response.body();
            errorMessage = null;
        } else {
            String message = null;
            if (response.errorBody() != null) {
                try {
                    message = response.errorBody().string();
                } catch (IOException ignored) {
                    ignored.getMessage();
                }
            }
            if (message == null || message.trim().length() == 0) {
                message = response.message();
            }
            errorMessage = message;
            body = null;
        }
        // Every matched entry adds rel to URL, so if two entries share a rel, the later one
        // replaces the earlier one.
        String linkHeader = response.headers().get("link");
        if (linkHeader == null) {
            links = Collections.emptyMap();
        } else {
            links = new ArrayMap<>();
            Matcher matcher = LINK_PATTERN.matcher(linkHeader);

            while (matcher.find()) {
                if (matcher.groupCount() == 2) {
                    links.put(matcher.group(2), matcher.group(1));
                }
            }
        }
    }
}
